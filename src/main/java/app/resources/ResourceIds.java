package app.resources;

import e.sk.unitconverter.R;

/**
 * Android resource ids.
 */
public abstract class ResourceIds {
  /**
   * Each field is static but not final, so it is not a compile-time constant. javac reads it at
   * run time instead of inlining it into callers. It also cannot be used as a switch case label or
   * an annotation value without first being made final. Any assignment from anywhere in the
   * process changes the id for every later reader.
   */
  public static int resId2131361894 = 2131361894;
  /**
   * Each value equals the number in its field name. A changed value with an unchanged name, or the
   * reverse, leaves the name pointing at a different id than the one it reads.
   */
  public static int resId2131362005 = 2131362005;
  /**
   * All values here are positive and below Integer.MAX_VALUE (2147483647). The largest is
   * 2131363021, so no value wraps or turns negative when stored in an int.
   */
  public static int resId2131362141 = 2131362141;
  /**
   * As a worked number, 2131361894 is 0x7F0A0066 in hex. An Android resource id packs the package
   * in the top byte, the type in the next byte and the entry index in the low 16 bits. Every value
   * in this class shares the upper 16 bits 0x7F0A.
   */
  public static int resId2131362193 = 2131362193;
  /**
   * The lowest value is 2131361868 (0x7F0A004C) and the highest is 2131363021 (0x7F0A04CD). Any
   * new id in this block should stay inside that 0x7F0A upper half to match the rest.
   */
  public static int resId2131362245 = 2131362245;
  /**
   * Declaration order is not numeric order. The smallest value appears far down the list, so code
   * must not assume the fields ascend or binary-search them by position.
   */
  public static int resId2131362347 = 2131362347;
  public static int resId2131362421 = 2131362421;
  public static int resId2131362609 = 2131362609;
  public static int resId2131362771 = 2131362771;
  public static int resId2131362825 = 2131362825;
  public static int resId2131362890 = 2131362890;
  public static int resId2131362942 = 2131362942;
  public static int resId2131363008 = 2131363008;
  /**
   * Field names must be unique within the class, and because each name embeds its value, no id
   * appears twice here.
   */
  public static int resId2131361895 = 2131361895;
  public static int resId2131362006 = 2131362006;
  public static int resId2131362142 = 2131362142;
  public static int resId2131362194 = 2131362194;
  public static int resId2131362246 = 2131362246;
  public static int resId2131362348 = 2131362348;
  public static int resId2131362422 = 2131362422;
  public static int resId2131362610 = 2131362610;
  public static int resId2131362772 = 2131362772;
  public static int resId2131362826 = 2131362826;
  public static int resId2131362891 = 2131362891;
  public static int resId2131362943 = 2131362943;
  public static int resId2131363009 = 2131363009;
  public static int resId2131361896 = 2131361896;
  public static int resId2131362007 = 2131362007;
  public static int resId2131362143 = 2131362143;
  public static int resId2131362195 = 2131362195;
  public static int resId2131362247 = 2131362247;
  public static int resId2131362349 = 2131362349;
  public static int resId2131362423 = 2131362423;
  /**
   * The values are not contiguous. 2131362615 follows 2131362423 in this row pattern, and several
   * numbers in the range have no field, so a loop over a numeric range will hit ids that are not
   * declared here.
   */
  public static int resId2131362615 = 2131362615;
  public static int resId2131362773 = 2131362773;
  public static int resId2131362827 = 2131362827;
  public static int resId2131362892 = 2131362892;
  public static int resId2131362944 = 2131362944;
  public static int resId2131363010 = 2131363010;
  public static int resId2131361897 = 2131361897;
  public static int resId2131362008 = 2131362008;
  public static int resId2131362144 = 2131362144;
  public static int resId2131362196 = 2131362196;
  public static int resId2131362248 = 2131362248;
  public static int resId2131362350 = 2131362350;
  public static int resId2131362424 = 2131362424;
  public static int resId2131362617 = 2131362617;
  public static int resId2131362774 = 2131362774;
  public static int resId2131362828 = 2131362828;
  public static int resId2131362893 = 2131362893;
  public static int resId2131362945 = 2131362945;
  public static int resId2131363011 = 2131363011;
  public static int resId2131361898 = 2131361898;
  public static int resId2131362009 = 2131362009;
  public static int resId2131362145 = 2131362145;
  public static int resId2131362197 = 2131362197;
  public static int resId2131362249 = 2131362249;
  public static int resId2131362351 = 2131362351;
  public static int resId2131362425 = 2131362425;
  public static int resId2131362618 = 2131362618;
  public static int resId2131362775 = 2131362775;
  public static int resId2131362829 = 2131362829;
  public static int resId2131362894 = 2131362894;
  public static int resId2131362946 = 2131362946;
  public static int resId2131363012 = 2131363012;
  public static int resId2131361899 = 2131361899;
  public static int resId2131362014 = 2131362014;
  public static int resId2131362146 = 2131362146;
  public static int resId2131362198 = 2131362198;
  public static int resId2131362253 = 2131362253;
  public static int resId2131362352 = 2131362352;
  public static int resId2131362426 = 2131362426;
  public static int resId2131362619 = 2131362619;
  public static int resId2131362776 = 2131362776;
  public static int resId2131362831 = 2131362831;
  public static int resId2131362895 = 2131362895;
  public static int resId2131362947 = 2131362947;
  public static int resId2131363013 = 2131363013;
  public static int resId2131361900 = 2131361900;
  public static int resId2131362015 = 2131362015;
  public static int resId2131362147 = 2131362147;
  public static int resId2131362199 = 2131362199;
  public static int resId2131362254 = 2131362254;
  public static int resId2131362353 = 2131362353;
  public static int resId2131362429 = 2131362429;
  public static int resId2131362620 = 2131362620;
  public static int resId2131362777 = 2131362777;
  public static int resId2131362832 = 2131362832;
  public static int resId2131362896 = 2131362896;
  public static int resId2131362948 = 2131362948;
  public static int resId2131363014 = 2131363014;
  /**
   * Android's Resources lookups throw Resources.NotFoundException for an id absent from the built
   * package. A value edited here to a number with no matching resource fails only at the lookup,
   * not at compile time.
   */
  public static int resId2131361901 = 2131361901;
  public static int resId2131362017 = 2131362017;
  public static int resId2131362148 = 2131362148;
  public static int resId2131362200 = 2131362200;
  public static int resId2131362255 = 2131362255;
  public static int resId2131362361 = 2131362361;
  public static int resId2131362430 = 2131362430;
  public static int resId2131362622 = 2131362622;
  public static int resId2131362778 = 2131362778;
  public static int resId2131362833 = 2131362833;
  public static int resId2131362897 = 2131362897;
  public static int resId2131362949 = 2131362949;
  public static int resId2131363015 = 2131363015;
  public static int resId2131361902 = 2131361902;
  public static int resId2131362018 = 2131362018;
  public static int resId2131362149 = 2131362149;
  public static int resId2131362201 = 2131362201;
  public static int resId2131362256 = 2131362256;
  public static int resId2131362362 = 2131362362;
  public static int resId2131362431 = 2131362431;
  public static int resId2131362624 = 2131362624;
  public static int resId2131362779 = 2131362779;
  public static int resId2131362834 = 2131362834;
  public static int resId2131362898 = 2131362898;
  public static int resId2131362950 = 2131362950;
  public static int resId2131363016 = 2131363016;
  public static int resId2131361903 = 2131361903;
  public static int resId2131362029 = 2131362029;
  public static int resId2131362150 = 2131362150;
  public static int resId2131362202 = 2131362202;
  public static int resId2131362257 = 2131362257;
  public static int resId2131362363 = 2131362363;
  public static int resId2131362432 = 2131362432;
  public static int resId2131362625 = 2131362625;
  public static int resId2131362780 = 2131362780;
  public static int resId2131362835 = 2131362835;
  public static int resId2131362899 = 2131362899;
  public static int resId2131362951 = 2131362951;
  public static int resId2131363017 = 2131363017;
  public static int resId2131361904 = 2131361904;
  public static int resId2131362030 = 2131362030;
  public static int resId2131362151 = 2131362151;
  public static int resId2131362203 = 2131362203;
  public static int resId2131362258 = 2131362258;
  public static int resId2131362364 = 2131362364;
  public static int resId2131362433 = 2131362433;
  public static int resId2131362626 = 2131362626;
  public static int resId2131362781 = 2131362781;
  public static int resId2131362836 = 2131362836;
  public static int resId2131362900 = 2131362900;
  public static int resId2131362952 = 2131362952;
  public static int resId2131363018 = 2131363018;
  public static int resId2131361915 = 2131361915;
  public static int resId2131362042 = 2131362042;
  public static int resId2131362152 = 2131362152;
  public static int resId2131362204 = 2131362204;
  public static int resId2131362259 = 2131362259;
  public static int resId2131362365 = 2131362365;
  public static int resId2131362434 = 2131362434;
  public static int resId2131362627 = 2131362627;
  public static int resId2131362782 = 2131362782;
  public static int resId2131362837 = 2131362837;
  public static int resId2131362901 = 2131362901;
  public static int resId2131362953 = 2131362953;
  public static int resId2131363019 = 2131363019;
  public static int resId2131361918 = 2131361918;
  public static int resId2131362045 = 2131362045;
  public static int resId2131362153 = 2131362153;
  public static int resId2131362205 = 2131362205;
  public static int resId2131362260 = 2131362260;
  public static int resId2131362366 = 2131362366;
  public static int resId2131362435 = 2131362435;
  public static int resId2131362628 = 2131362628;
  public static int resId2131362783 = 2131362783;
  public static int resId2131362838 = 2131362838;
  public static int resId2131362902 = 2131362902;
  public static int resId2131362954 = 2131362954;
  public static int resId2131363020 = 2131363020;
  public static int resId2131361919 = 2131361919;
  public static int resId2131362049 = 2131362049;
  public static int resId2131362154 = 2131362154;
  public static int resId2131362206 = 2131362206;
  public static int resId2131362261 = 2131362261;
  public static int resId2131362367 = 2131362367;
  public static int resId2131362436 = 2131362436;
  public static int resId2131362629 = 2131362629;
  public static int resId2131362784 = 2131362784;
  public static int resId2131362839 = 2131362839;
  public static int resId2131362903 = 2131362903;
  public static int resId2131362955 = 2131362955;
  /**
   * This value, 2131363021, is the largest in the table.
   */
  public static int resId2131363021 = 2131363021;
  public static int resId2131361920 = 2131361920;
  public static int resId2131362055 = 2131362055;
  public static int resId2131362155 = 2131362155;
  public static int resId2131362207 = 2131362207;
  public static int resId2131362262 = 2131362262;
  public static int resId2131362368 = 2131362368;
  public static int resId2131362437 = 2131362437;
  public static int resId2131362630 = 2131362630;
  public static int resId2131362785 = 2131362785;
  public static int resId2131362840 = 2131362840;
  public static int resId2131362904 = 2131362904;
  public static int resId2131362956 = 2131362956;
  /**
   * Each initializer is an independent literal with no reference to another field. Reordering,
   * adding or removing lines therefore changes no other value.
   */
  public static int resId2131361921 = 2131361921;
  public static int resId2131362060 = 2131362060;
  public static int resId2131362156 = 2131362156;
  public static int resId2131362208 = 2131362208;
  public static int resId2131362263 = 2131362263;
  public static int resId2131362369 = 2131362369;
  public static int resId2131362438 = 2131362438;
  public static int resId2131362631 = 2131362631;
  public static int resId2131362786 = 2131362786;
  public static int resId2131362841 = 2131362841;
  public static int resId2131362905 = 2131362905;
  public static int resId2131362957 = 2131362957;
  public static int resId2131361923 = 2131361923;
  public static int resId2131362061 = 2131362061;
  public static int resId2131362157 = 2131362157;
  public static int resId2131362209 = 2131362209;
  public static int resId2131362265 = 2131362265;
  public static int resId2131362370 = 2131362370;
  public static int resId2131362439 = 2131362439;
  public static int resId2131362632 = 2131362632;
  public static int resId2131362787 = 2131362787;
  public static int resId2131362842 = 2131362842;
  public static int resId2131362906 = 2131362906;
  public static int resId2131362958 = 2131362958;
  public static int resId2131361924 = 2131361924;
  public static int resId2131362062 = 2131362062;
  public static int resId2131362158 = 2131362158;
  public static int resId2131362210 = 2131362210;
  public static int resId2131362270 = 2131362270;
  public static int resId2131362371 = 2131362371;
  public static int resId2131362466 = 2131362466;
  public static int resId2131362633 = 2131362633;
  public static int resId2131362788 = 2131362788;
  public static int resId2131362843 = 2131362843;
  public static int resId2131362907 = 2131362907;
  public static int resId2131362959 = 2131362959;
  public static int resId2131361925 = 2131361925;
  public static int resId2131362063 = 2131362063;
  public static int resId2131362159 = 2131362159;
  public static int resId2131362211 = 2131362211;
  public static int resId2131362272 = 2131362272;
  public static int resId2131362372 = 2131362372;
  public static int resId2131362469 = 2131362469;
  public static int resId2131362634 = 2131362634;
  public static int resId2131362789 = 2131362789;
  public static int resId2131362856 = 2131362856;
  public static int resId2131362908 = 2131362908;
  public static int resId2131362960 = 2131362960;
  public static int resId2131361927 = 2131361927;
  public static int resId2131362064 = 2131362064;
  public static int resId2131362160 = 2131362160;
  public static int resId2131362212 = 2131362212;
  public static int resId2131362273 = 2131362273;
  public static int resId2131362373 = 2131362373;
  public static int resId2131362470 = 2131362470;
  public static int resId2131362635 = 2131362635;
  public static int resId2131362790 = 2131362790;
  public static int resId2131362857 = 2131362857;
  public static int resId2131362909 = 2131362909;
  public static int resId2131362961 = 2131362961;
  public static int resId2131361933 = 2131361933;
  public static int resId2131362065 = 2131362065;
  public static int resId2131362161 = 2131362161;
  public static int resId2131362213 = 2131362213;
  public static int resId2131362274 = 2131362274;
  public static int resId2131362374 = 2131362374;
  public static int resId2131362471 = 2131362471;
  public static int resId2131362636 = 2131362636;
  public static int resId2131362791 = 2131362791;
  public static int resId2131362858 = 2131362858;
  public static int resId2131362910 = 2131362910;
  public static int resId2131362962 = 2131362962;
  public static int resId2131361934 = 2131361934;
  public static int resId2131362066 = 2131362066;
  public static int resId2131362162 = 2131362162;
  public static int resId2131362214 = 2131362214;
  public static int resId2131362284 = 2131362284;
  public static int resId2131362375 = 2131362375;
  public static int resId2131362472 = 2131362472;
  public static int resId2131362640 = 2131362640;
  public static int resId2131362792 = 2131362792;
  public static int resId2131362859 = 2131362859;
  public static int resId2131362911 = 2131362911;
  public static int resId2131362968 = 2131362968;
  public static int resId2131361935 = 2131361935;
  public static int resId2131362067 = 2131362067;
  public static int resId2131362163 = 2131362163;
  public static int resId2131362215 = 2131362215;
  public static int resId2131362285 = 2131362285;
  public static int resId2131362376 = 2131362376;
  public static int resId2131362473 = 2131362473;
  public static int resId2131362641 = 2131362641;
  public static int resId2131362793 = 2131362793;
  public static int resId2131362860 = 2131362860;
  public static int resId2131362912 = 2131362912;
  public static int resId2131362969 = 2131362969;
  public static int resId2131361936 = 2131361936;
  public static int resId2131362068 = 2131362068;
  public static int resId2131362164 = 2131362164;
  public static int resId2131362216 = 2131362216;
  public static int resId2131362286 = 2131362286;
  public static int resId2131362377 = 2131362377;
  public static int resId2131362474 = 2131362474;
  public static int resId2131362642 = 2131362642;
  public static int resId2131362794 = 2131362794;
  public static int resId2131362861 = 2131362861;
  public static int resId2131362913 = 2131362913;
  public static int resId2131362970 = 2131362970;
  public static int resId2131361937 = 2131361937;
  public static int resId2131362069 = 2131362069;
  public static int resId2131362165 = 2131362165;
  public static int resId2131362217 = 2131362217;
  public static int resId2131362287 = 2131362287;
  public static int resId2131362378 = 2131362378;
  public static int resId2131362475 = 2131362475;
  public static int resId2131362661 = 2131362661;
  public static int resId2131362795 = 2131362795;
  public static int resId2131362862 = 2131362862;
  public static int resId2131362914 = 2131362914;
  public static int resId2131362971 = 2131362971;
  public static int resId2131361938 = 2131361938;
  public static int resId2131362070 = 2131362070;
  public static int resId2131362166 = 2131362166;
  public static int resId2131362218 = 2131362218;
  public static int resId2131362290 = 2131362290;
  public static int resId2131362379 = 2131362379;
  public static int resId2131362476 = 2131362476;
  public static int resId2131362662 = 2131362662;
  public static int resId2131362796 = 2131362796;
  public static int resId2131362863 = 2131362863;
  public static int resId2131362915 = 2131362915;
  public static int resId2131362972 = 2131362972;
  /**
   * This value is the smallest in the table although it is declared mid-list. Sorting by value
   * must come from the numbers, not from source order.
   */
  public static int resId2131361868 = 2131361868;
  public static int resId2131361940 = 2131361940;
  public static int resId2131362072 = 2131362072;
  public static int resId2131362167 = 2131362167;
  public static int resId2131362219 = 2131362219;
  public static int resId2131362291 = 2131362291;
  public static int resId2131362380 = 2131362380;
  public static int resId2131362477 = 2131362477;
  public static int resId2131362663 = 2131362663;
  public static int resId2131362797 = 2131362797;
  public static int resId2131362864 = 2131362864;
  public static int resId2131362916 = 2131362916;
  public static int resId2131362973 = 2131362973;
  public static int resId2131361869 = 2131361869;
  public static int resId2131361941 = 2131361941;
  public static int resId2131362075 = 2131362075;
  public static int resId2131362168 = 2131362168;
  public static int resId2131362220 = 2131362220;
  public static int resId2131362292 = 2131362292;
  public static int resId2131362381 = 2131362381;
  public static int resId2131362478 = 2131362478;
  public static int resId2131362679 = 2131362679;
  public static int resId2131362798 = 2131362798;
  public static int resId2131362865 = 2131362865;
  public static int resId2131362917 = 2131362917;
  public static int resId2131362974 = 2131362974;
  public static int resId2131361870 = 2131361870;
  public static int resId2131361944 = 2131361944;
  public static int resId2131362088 = 2131362088;
  public static int resId2131362169 = 2131362169;
  public static int resId2131362221 = 2131362221;
  public static int resId2131362293 = 2131362293;
  public static int resId2131362382 = 2131362382;
  public static int resId2131362479 = 2131362479;
  public static int resId2131362680 = 2131362680;
  public static int resId2131362799 = 2131362799;
  public static int resId2131362866 = 2131362866;
  public static int resId2131362918 = 2131362918;
  public static int resId2131362976 = 2131362976;
  public static int resId2131361871 = 2131361871;
  public static int resId2131361945 = 2131361945;
  public static int resId2131362105 = 2131362105;
  public static int resId2131362170 = 2131362170;
  public static int resId2131362222 = 2131362222;
  public static int resId2131362315 = 2131362315;
  public static int resId2131362383 = 2131362383;
  public static int resId2131362480 = 2131362480;
  public static int resId2131362700 = 2131362700;
  public static int resId2131362800 = 2131362800;
  public static int resId2131362867 = 2131362867;
  public static int resId2131362919 = 2131362919;
  public static int resId2131362977 = 2131362977;
  public static int resId2131361872 = 2131361872;
  public static int resId2131361946 = 2131361946;
  public static int resId2131362113 = 2131362113;
  public static int resId2131362171 = 2131362171;
  public static int resId2131362223 = 2131362223;
  public static int resId2131362316 = 2131362316;
  public static int resId2131362384 = 2131362384;
  public static int resId2131362481 = 2131362481;
  public static int resId2131362714 = 2131362714;
  public static int resId2131362801 = 2131362801;
  public static int resId2131362868 = 2131362868;
  public static int resId2131362920 = 2131362920;
  public static int resId2131362978 = 2131362978;
  public static int resId2131361873 = 2131361873;
  public static int resId2131361947 = 2131361947;
  public static int resId2131362120 = 2131362120;
  public static int resId2131362172 = 2131362172;
  public static int resId2131362224 = 2131362224;
  public static int resId2131362326 = 2131362326;
  public static int resId2131362385 = 2131362385;
  public static int resId2131362482 = 2131362482;
  public static int resId2131362716 = 2131362716;
  public static int resId2131362802 = 2131362802;
  public static int resId2131362869 = 2131362869;
  public static int resId2131362921 = 2131362921;
  public static int resId2131362979 = 2131362979;
  public static int resId2131361874 = 2131361874;
  public static int resId2131361969 = 2131361969;
  public static int resId2131362121 = 2131362121;
  public static int resId2131362173 = 2131362173;
  public static int resId2131362225 = 2131362225;
  public static int resId2131362327 = 2131362327;
  public static int resId2131362386 = 2131362386;
  public static int resId2131362483 = 2131362483;
  public static int resId2131362747 = 2131362747;
  public static int resId2131362803 = 2131362803;
  public static int resId2131362870 = 2131362870;
  public static int resId2131362922 = 2131362922;
  public static int resId2131362980 = 2131362980;
  public static int resId2131361875 = 2131361875;
  public static int resId2131361970 = 2131361970;
  public static int resId2131362122 = 2131362122;
  public static int resId2131362174 = 2131362174;
  public static int resId2131362226 = 2131362226;
  public static int resId2131362328 = 2131362328;
  public static int resId2131362387 = 2131362387;
  public static int resId2131362484 = 2131362484;
  public static int resId2131362748 = 2131362748;
  public static int resId2131362804 = 2131362804;
  public static int resId2131362871 = 2131362871;
  public static int resId2131362923 = 2131362923;
  public static int resId2131362981 = 2131362981;
  public static int resId2131361876 = 2131361876;
  public static int resId2131361971 = 2131361971;
  public static int resId2131362123 = 2131362123;
  public static int resId2131362175 = 2131362175;
  public static int resId2131362227 = 2131362227;
  public static int resId2131362329 = 2131362329;
  public static int resId2131362388 = 2131362388;
  public static int resId2131362485 = 2131362485;
  public static int resId2131362749 = 2131362749;
  public static int resId2131362805 = 2131362805;
  public static int resId2131362872 = 2131362872;
  public static int resId2131362924 = 2131362924;
  public static int resId2131362982 = 2131362982;
  public static int resId2131361877 = 2131361877;
  public static int resId2131361972 = 2131361972;
  public static int resId2131362124 = 2131362124;
  public static int resId2131362176 = 2131362176;
  public static int resId2131362228 = 2131362228;
  public static int resId2131362330 = 2131362330;
  public static int resId2131362389 = 2131362389;
  public static int resId2131362486 = 2131362486;
  public static int resId2131362750 = 2131362750;
  public static int resId2131362806 = 2131362806;
  public static int resId2131362873 = 2131362873;
  public static int resId2131362925 = 2131362925;
  public static int resId2131362983 = 2131362983;
  public static int resId2131361878 = 2131361878;
  public static int resId2131361974 = 2131361974;
  public static int resId2131362125 = 2131362125;
  public static int resId2131362177 = 2131362177;
  public static int resId2131362229 = 2131362229;
  public static int resId2131362331 = 2131362331;
  public static int resId2131362390 = 2131362390;
  public static int resId2131362487 = 2131362487;
  public static int resId2131362751 = 2131362751;
  public static int resId2131362808 = 2131362808;
  public static int resId2131362874 = 2131362874;
  public static int resId2131362926 = 2131362926;
  public static int resId2131362984 = 2131362984;
  public static int resId2131361879 = 2131361879;
  public static int resId2131361976 = 2131361976;
  public static int resId2131362126 = 2131362126;
  public static int resId2131362178 = 2131362178;
  public static int resId2131362230 = 2131362230;
  public static int resId2131362332 = 2131362332;
  public static int resId2131362391 = 2131362391;
  public static int resId2131362488 = 2131362488;
  public static int resId2131362752 = 2131362752;
  public static int resId2131362809 = 2131362809;
  public static int resId2131362875 = 2131362875;
  public static int resId2131362927 = 2131362927;
  public static int resId2131362985 = 2131362985;
  public static int resId2131361880 = 2131361880;
  public static int resId2131361991 = 2131361991;
  public static int resId2131362127 = 2131362127;
  public static int resId2131362179 = 2131362179;
  public static int resId2131362231 = 2131362231;
  public static int resId2131362333 = 2131362333;
  public static int resId2131362394 = 2131362394;
  public static int resId2131362489 = 2131362489;
  public static int resId2131362757 = 2131362757;
  public static int resId2131362810 = 2131362810;
  public static int resId2131362876 = 2131362876;
  public static int resId2131362928 = 2131362928;
  public static int resId2131362994 = 2131362994;
  public static int resId2131361881 = 2131361881;
  public static int resId2131361992 = 2131361992;
  public static int resId2131362128 = 2131362128;
  public static int resId2131362180 = 2131362180;
  public static int resId2131362232 = 2131362232;
  public static int resId2131362334 = 2131362334;
  public static int resId2131362395 = 2131362395;
  public static int resId2131362490 = 2131362490;
  public static int resId2131362758 = 2131362758;
  public static int resId2131362811 = 2131362811;
  public static int resId2131362877 = 2131362877;
  public static int resId2131362929 = 2131362929;
  public static int resId2131362995 = 2131362995;
  public static int resId2131361882 = 2131361882;
  public static int resId2131361993 = 2131361993;
  public static int resId2131362129 = 2131362129;
  public static int resId2131362181 = 2131362181;
  public static int resId2131362233 = 2131362233;
  public static int resId2131362335 = 2131362335;
  public static int resId2131362401 = 2131362401;
  public static int resId2131362491 = 2131362491;
  public static int resId2131362759 = 2131362759;
  public static int resId2131362813 = 2131362813;
  public static int resId2131362878 = 2131362878;
  public static int resId2131362930 = 2131362930;
  public static int resId2131362996 = 2131362996;
  public static int resId2131361883 = 2131361883;
  public static int resId2131361994 = 2131361994;
  public static int resId2131362130 = 2131362130;
  public static int resId2131362182 = 2131362182;
  public static int resId2131362234 = 2131362234;
  public static int resId2131362336 = 2131362336;
  public static int resId2131362408 = 2131362408;
  public static int resId2131362526 = 2131362526;
  public static int resId2131362760 = 2131362760;
  public static int resId2131362814 = 2131362814;
  public static int resId2131362879 = 2131362879;
  public static int resId2131362931 = 2131362931;
  public static int resId2131362997 = 2131362997;
  public static int resId2131361884 = 2131361884;
  public static int resId2131361995 = 2131361995;
  public static int resId2131362131 = 2131362131;
  public static int resId2131362183 = 2131362183;
  public static int resId2131362235 = 2131362235;
  public static int resId2131362337 = 2131362337;
  public static int resId2131362409 = 2131362409;
  public static int resId2131362532 = 2131362532;
  public static int resId2131362761 = 2131362761;
  public static int resId2131362815 = 2131362815;
  public static int resId2131362880 = 2131362880;
  public static int resId2131362932 = 2131362932;
  public static int resId2131362998 = 2131362998;
  public static int resId2131361885 = 2131361885;
  public static int resId2131361996 = 2131361996;
  public static int resId2131362132 = 2131362132;
  public static int resId2131362184 = 2131362184;
  public static int resId2131362236 = 2131362236;
  public static int resId2131362338 = 2131362338;
  public static int resId2131362410 = 2131362410;
  public static int resId2131362534 = 2131362534;
  public static int resId2131362762 = 2131362762;
  public static int resId2131362816 = 2131362816;
  public static int resId2131362881 = 2131362881;
  public static int resId2131362933 = 2131362933;
  public static int resId2131362999 = 2131362999;
  public static int resId2131361886 = 2131361886;
  public static int resId2131361997 = 2131361997;
  public static int resId2131362133 = 2131362133;
  public static int resId2131362185 = 2131362185;
  public static int resId2131362237 = 2131362237;
  public static int resId2131362339 = 2131362339;
  public static int resId2131362411 = 2131362411;
  public static int resId2131362593 = 2131362593;
  public static int resId2131362763 = 2131362763;
  public static int resId2131362817 = 2131362817;
  public static int resId2131362882 = 2131362882;
  public static int resId2131362934 = 2131362934;
  public static int resId2131363000 = 2131363000;
  public static int resId2131361887 = 2131361887;
  public static int resId2131361998 = 2131361998;
  public static int resId2131362134 = 2131362134;
  public static int resId2131362186 = 2131362186;
  public static int resId2131362238 = 2131362238;
  public static int resId2131362340 = 2131362340;
  public static int resId2131362412 = 2131362412;
  public static int resId2131362594 = 2131362594;
  public static int resId2131362764 = 2131362764;
  public static int resId2131362818 = 2131362818;
  public static int resId2131362883 = 2131362883;
  public static int resId2131362935 = 2131362935;
  public static int resId2131363001 = 2131363001;
  public static int resId2131361888 = 2131361888;
  public static int resId2131361999 = 2131361999;
  public static int resId2131362135 = 2131362135;
  public static int resId2131362187 = 2131362187;
  public static int resId2131362239 = 2131362239;
  public static int resId2131362341 = 2131362341;
  public static int resId2131362413 = 2131362413;
  public static int resId2131362595 = 2131362595;
  public static int resId2131362765 = 2131362765;
  public static int resId2131362819 = 2131362819;
  public static int resId2131362884 = 2131362884;
  public static int resId2131362936 = 2131362936;
  public static int resId2131363002 = 2131363002;
  public static int resId2131361889 = 2131361889;
  public static int resId2131362000 = 2131362000;
  public static int resId2131362136 = 2131362136;
  public static int resId2131362188 = 2131362188;
  public static int resId2131362240 = 2131362240;
  public static int resId2131362342 = 2131362342;
  public static int resId2131362414 = 2131362414;
  public static int resId2131362598 = 2131362598;
  public static int resId2131362766 = 2131362766;
  public static int resId2131362820 = 2131362820;
  public static int resId2131362885 = 2131362885;
  public static int resId2131362937 = 2131362937;
  public static int resId2131363003 = 2131363003;
  public static int resId2131361890 = 2131361890;
  public static int resId2131362001 = 2131362001;
  public static int resId2131362137 = 2131362137;
  public static int resId2131362189 = 2131362189;
  public static int resId2131362241 = 2131362241;
  public static int resId2131362343 = 2131362343;
  public static int resId2131362416 = 2131362416;
  public static int resId2131362599 = 2131362599;
  public static int resId2131362767 = 2131362767;
  public static int resId2131362821 = 2131362821;
  public static int resId2131362886 = 2131362886;
  public static int resId2131362938 = 2131362938;
  public static int resId2131363004 = 2131363004;
  public static int resId2131361891 = 2131361891;
  public static int resId2131362002 = 2131362002;
  public static int resId2131362138 = 2131362138;
  public static int resId2131362190 = 2131362190;
  public static int resId2131362242 = 2131362242;
  public static int resId2131362344 = 2131362344;
  public static int resId2131362417 = 2131362417;
  public static int resId2131362600 = 2131362600;
  public static int resId2131362768 = 2131362768;
  public static int resId2131362822 = 2131362822;
  public static int resId2131362887 = 2131362887;
  public static int resId2131362939 = 2131362939;
  public static int resId2131363005 = 2131363005;
  public static int resId2131361892 = 2131361892;
  public static int resId2131362003 = 2131362003;
  public static int resId2131362139 = 2131362139;
  public static int resId2131362191 = 2131362191;
  public static int resId2131362243 = 2131362243;
  public static int resId2131362345 = 2131362345;
  public static int resId2131362418 = 2131362418;
  public static int resId2131362601 = 2131362601;
  public static int resId2131362769 = 2131362769;
  public static int resId2131362823 = 2131362823;
  public static int resId2131362888 = 2131362888;
  public static int resId2131362940 = 2131362940;
  public static int resId2131363006 = 2131363006;
  public static int resId2131361893 = 2131361893;
  public static int resId2131362004 = 2131362004;
  public static int resId2131362140 = 2131362140;
  public static int resId2131362192 = 2131362192;
  public static int resId2131362244 = 2131362244;
  public static int resId2131362346 = 2131362346;
  public static int resId2131362419 = 2131362419;
  public static int resId2131362602 = 2131362602;
  public static int resId2131362770 = 2131362770;
  public static int resId2131362824 = 2131362824;
  public static int resId2131362889 = 2131362889;
  public static int resId2131362941 = 2131362941;
  public static int resId2131363007 = 2131363007;

  // named ids (each names the R.id field it stands for), by area

  // start, dashboard and shared base

  // unit conversions

  // currency

  // favorites

  // maths
  public static int mathsAlternateDestination = R.id.mathsTableFormDataFragment;
  public static int mathsUnitDestination = R.id.mathsCalculatorFragment;
  public static int secondFragmentContainer = R.id.maths_nav_host;
  public static int mathsNavHost = R.id.maths_nav_host;
  public static int primeTopSection = R.id.maths_prime_top;
  public static int singleFieldInput = R.id.single_field_input;
  public static int threeFieldInputOne = R.id.three_field_input_one;
  public static int threeFieldInputTwo = R.id.three_field_input_two;
  public static int threeFieldInputThree = R.id.three_field_input_three;
  public static int sixFieldInputOne = R.id.six_field_input_one;
  public static int sixFieldInputTwo = R.id.six_field_input_two;
  public static int sixFieldInputThree = R.id.six_field_input_three;
  public static int sixFieldInputFour = R.id.six_field_input_four;
  public static int sixFieldInputFive = R.id.six_field_input_five;
  public static int sixFieldInputSix = R.id.six_field_input_six;
  public static int inputPairFirst = R.id.input_pair_first;
  public static int inputPairSecond = R.id.input_pair_second;
  public static int flipperInput = R.id.flipper_input;
  public static int flipperHeader = R.id.flipper_header;
  public static int flipperBody = R.id.flipper_body;
  public static int flipperFooter = R.id.flipper_footer;
  public static int flipperInputLayout = R.id.flipper_input_layout;
  public static int flipper = R.id.flipper;
  public static int dualFirstInput = R.id.dual_first_input;
  public static int dualSecondInput = R.id.dual_second_input;
  public static int tripleFirstInput = R.id.triple_first_input;
  public static int tripleSecondInput = R.id.triple_second_input;
  public static int tripleThirdInput = R.id.triple_third_input;
  public static int singleFieldAlt = R.id.single_field_alt;
  public static int listContainer = R.id.maths_list_container;
  public static int recyclerView = R.id.recycler_view;

  // finance

  // tools: grid and calculators

  // tools: tables, ring, ruler, protractor
  public static int legacyTableView = R.id.legacyTableView;
  public static int firstTable = R.id.firstTable;
  public static int secondTable = R.id.secondTable;
  public static int thirdTable = R.id.thirdTable;
  public static int fourthTable = R.id.fourthTable;
  public static int fifthTable = R.id.fifthTable;
  public static int sixthTable = R.id.sixthTable;
  public static int tableView = R.id.tableView;
  public static int table = R.id.table;
  public static int header = R.id.header;
  public static int footer = R.id.footer;
  public static int headerLayout = R.id.headerLayout;
  public static int footerLayout = R.id.footerLayout;
  public static int frameInclude = R.id.frameInclude;
  public static int toolbarInclude = R.id.toolbarInclude;
  public static int tabLayout = R.id.tabLayout;
  public static int viewPager = R.id.viewPager;
  public static int includeLayoutHeader2 = R.id.includeLayoutHeader2;
  public static int includeLayoutHeaderWithTitle = R.id.includeLayoutHeaderWithTitle;
  public static int measureRingSize = R.id.measureRingSize;
  public static int converterRecycler = R.id.converterRecycler;
  public static int sliderRuler = R.id.sliderRuler;
  public static int textViewValue = R.id.textViewValue;
  public static int textViewValueHint = R.id.textViewValueHint;
  public static int textViewValueHint1 = R.id.textViewValueHint1;
  public static int textViewValueHint2 = R.id.textViewValueHint2;
  public static int textViewValueHint3 = R.id.textViewValueHint3;
  public static int rlRulerContainer = R.id.rlRulerContainer;
  public static int rulerButton1 = R.id.rulerButton1;
  public static int rulerButton2 = R.id.rulerButton2;
  public static int toggleButton = R.id.toggleButton;
  public static int viewRuler = R.id.viewRuler;
  public static int header_section = R.id.header_section;
  public static int secondary_section = R.id.secondary_section;
  public static int protractor = R.id.protractor;
  public static int fourTextValueOne = R.id.fourTextValueOne;
  public static int fourTextValueTwo = R.id.fourTextValueTwo;
  public static int fourTextValueThree = R.id.fourTextValueThree;
  public static int fourTextValueFour = R.id.fourTextValueFour;
  public static int inchToggle = R.id.rulerButton1;
  public static int cmToggle = R.id.rulerButton2;

  // tools: sensors, sound, battery, clocks

  // settings, purchase, notifications

  // the rest of the first commit
}
