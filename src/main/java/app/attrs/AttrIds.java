/*
 * Holds two kinds of public static data that other code reads through the class name: int
 * constants that name a position, and int arrays whose entries are read at such a position.
 * Nothing here computes, checks or links the two, so code that reads array[constant] must pick an
 * array longer than the constant. The class is abstract and has only static fields, so no instance
 * is needed. No field is final, so every read fetches the current value rather than one copied
 * into callers at compile time, and any code that can see a field can reassign it or change an
 * array's entries.
 */
package app.attrs;

/**
 * Styleable attribute id arrays and the index constants used to read values from them.
 */
public abstract class AttrIds {
  /**
   * Constants form lettered series, and each value is its own literal rather than being computed
   * from another. The single-letter series starts lower down: attru has no initializer and so is
   * 0, then attrv 1, attrw 2, attrx 3, attry 4 and attrz 5, and attrA through attrU rise by one
   * from 6 to 26. Fields appear in name order, capitals before small letters, so follow a series
   * by its letters, not by line order.
   */
  public static int attrA = 6;
  /**
   * The digit-1 series works the same way: attrv1 0, attrw1 1, attrx1 2, attry1 3, attrz1 4, then
   * attrA1 5 and attrB1 6. Separate short runs reuse the same numbers, such as attrE1 0 with
   * attrF1 1, and attrH1 0 with attrI1 1 and attrJ1 2. Equal values alone therefore say nothing
   * about which array a constant goes with.
   */
  public static int attrA1 = 5;
  /**
   * A field with no initializer takes Java's int default of 0, so attrA2 is 0 and attrB2, at 1, is
   * the next slot. The same holds for every bare declaration in this class, and each one selects
   * an array's first entry.
   */
  public static int attrA2;
  /**
   * In the digit-3 series attro3 is 0, and values climb by one through attrz3 11 and attrA3 12 up
   * to attrE3 16. attrF3 then jumps to 19, so no member holds 17 or 18, and reading those
   * positions needs a new constant or a literal.
   */
  public static int attrA3 = 12;
  /**
   * Digit-4 values run from attru4 0 through attry4 4, then attrz4 6 with no member at 5, then
   * attrA4 7 to attrD4 10. A separate run, attrj4 0 to attrq4 7, skips 8 to 10 and resumes at
   * attrr4 11 and attrs4 12.
   */
  public static int attrA4 = 7;
  /**
   * Digit-5 values run unbroken from attrs5 0 through attrz5 7 and attrA5 8 up to attrH5 15.
   * Because each member is a separate literal, changing one renumbers nothing else, so moving
   * entries within an array means updating each affected constant by hand.
   */
  public static int attrA5 = 8;
  /**
   * Digit-7 values go from attrv7 0 through attrz7 4, then attrA7 5 up to attrV7 26. The lowercase
   * run attrb7 0 to attrk7 9 and the trio attrX7 0, attrY7 1, attrZ7 2 are separate series that
   * reuse the same small numbers.
   */
  public static int attrA7 = 5;
  /**
   * The digit-8 series is the longest unbroken run: attrn8 0 through attrz8 12, then attrA8 13 to
   * attrZ8 38, so any array read with attrZ8 needs at least 39 entries. The lowercase run attra8 3
   * to attrh8 10 continues with attri8 12 and attrj8 14, so no member of it holds 11 or 13.
   */
  public static int attrA8 = 13;
  /**
   * The highest constant in the class is 73, reached by the digit-9 series: attra9 39 to attrw9
   * 61, then attrx9 64 to attrz9 66, and attrA9 67 to attrG9 73, with nothing at 62 or 63. An
   * array read with attrG9 needs at least 74 entries, or the read throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int attrA9 = 67;
  public static int attrB = 7;
  public static int attrB1 = 6;
  public static int attrB2 = 1;
  public static int attrB3 = 13;
  public static int attrB4 = 8;
  public static int attrB5 = 9;
  /**
   * attrB6 is 0, while the capital digit-6 run starts at attrC6 2 and climbs by one to attrY6 24,
   * so no capital digit-6 constant holds 1.
   */
  public static int attrB6;
  public static int attrB7 = 6;
  public static int attrB8 = 14;
  public static int attrB9 = 68;
  public static int attrC = 8;
  public static int attrC0 = 3;
  public static int attrC3 = 14;
  public static int attrC4 = 9;
  public static int attrC5 = 10;
  public static int attrC6 = 2;
  public static int attrC7 = 7;
  public static int attrC8 = 15;
  public static int attrC9 = 69;
  public static int attrD = 9;
  public static int attrD3 = 15;
  public static int attrD4 = 10;
  public static int attrD5 = 11;
  public static int attrD6 = 3;
  public static int attrD7 = 8;
  public static int attrD8 = 16;
  public static int attrD9 = 70;
  public static int attrE = 10;
  public static int attrE1;
  public static int attrE3 = 16;
  public static int attrE5 = 12;
  public static int attrE6 = 4;
  public static int attrE7 = 9;
  public static int attrE8 = 17;
  public static int attrE9 = 71;
  public static int attrF = 11;
  /**
   * attrF0 takes the default 0 and heads the run attrG0 1 through attrZ0 20. The lowercase digit-0
   * run is separate, going from attrc0 0 through attrx0 21 and then jumping to attry0 23, while
   * attra0 at 2 stands alone.
   */
  public static int attrF0;
  public static int attrF1 = 1;
  public static int attrF2;
  public static int attrF3 = 19;
  public static int attrF5 = 13;
  public static int attrF6 = 5;
  public static int attrF7 = 10;
  public static int attrF8 = 18;
  public static int attrF9 = 72;
  public static int attrG = 12;
  public static int attrG0 = 1;
  public static int attrG2 = 1;
  public static int attrG3 = 20;
  public static int attrG5 = 14;
  public static int attrG6 = 6;
  public static int attrG7 = 11;
  public static int attrG8 = 19;
  public static int attrG9 = 73;
  public static int attrH = 13;
  public static int attrH0 = 2;
  public static int attrH1;
  public static int attrH2 = 2;
  public static int attrH3 = 21;
  public static int attrH4;
  public static int attrH5 = 15;
  public static int attrH6 = 7;
  public static int attrH7 = 12;
  public static int attrH8 = 20;
  public static int attrI = 14;
  public static int attrI0 = 3;
  public static int attrI1 = 1;
  public static int attrI4 = 1;
  public static int attrI6 = 8;
  public static int attrI7 = 13;
  public static int attrI8 = 21;
  /**
   * attrI9 defaults to 0, and attrJ9 1 and attrK9 2 complete a three-member run. Another run
   * starts at attrN9 0 and goes from attrO9 1 to attrU9 7, reusing numbers far below the long
   * digit-9 series.
   */
  public static int attrI9;
  public static int attrJ = 15;
  public static int attrJ0 = 4;
  public static int attrJ1 = 2;
  public static int attrJ3;
  public static int attrJ6 = 9;
  public static int attrJ7 = 14;
  public static int attrJ8 = 22;
  public static int attrJ9 = 1;
  public static int attrK = 16;
  public static int attrK0 = 5;
  public static int attrK3 = 1;
  public static int attrK4;
  public static int attrK6 = 10;
  public static int attrK7 = 15;
  public static int attrK8 = 23;
  public static int attrK9 = 2;
  public static int attrL = 17;
  public static int attrL0 = 6;
  public static int attrL3 = 2;
  public static int attrL4 = 1;
  public static int attrL6 = 11;
  public static int attrL7 = 16;
  public static int attrL8 = 24;
  public static int attrM = 18;
  public static int attrM0 = 7;
  public static int attrM3 = 3;
  public static int attrM6 = 12;
  public static int attrM7 = 17;
  public static int attrM8 = 25;
  public static int attrN = 19;
  public static int attrN0 = 8;
  public static int attrN6 = 13;
  public static int attrN7 = 18;
  public static int attrN8 = 26;
  public static int attrN9;
  public static int attrO = 20;
  public static int attrO0 = 9;
  public static int attrO3 = 1;
  public static int attrO4;
  public static int attrO6 = 14;
  public static int attrO7 = 19;
  public static int attrO8 = 27;
  public static int attrO9 = 1;
  public static int attrP = 21;
  public static int attrP0 = 10;
  public static int attrP3 = 2;
  public static int attrP4 = 1;
  public static int attrP6 = 15;
  public static int attrP7 = 20;
  public static int attrP8 = 28;
  public static int attrP9 = 2;
  public static int attrQ = 22;
  public static int attrQ0 = 11;
  public static int attrQ3 = 3;
  public static int attrQ4 = 2;
  public static int attrQ5;
  public static int attrQ6 = 16;
  public static int attrQ7 = 21;
  public static int attrQ8 = 29;
  public static int attrQ9 = 3;
  public static int attrR = 23;
  public static int attrR0 = 12;
  public static int attrR3 = 4;
  public static int attrR6 = 17;
  public static int attrR7 = 22;
  public static int attrR8 = 30;
  public static int attrR9 = 4;
  public static int attrS = 24;
  public static int attrS0 = 13;
  public static int attrS3 = 5;
  public static int attrS4;
  public static int attrS6 = 18;
  public static int attrS7 = 23;
  public static int attrS8 = 31;
  public static int attrS9 = 5;
  public static int attrT = 25;
  public static int attrT0 = 14;
  public static int attrT3 = 7;
  public static int attrT4 = 1;
  public static int attrT6 = 19;
  public static int attrT7 = 24;
  public static int attrT8 = 32;
  public static int attrT9 = 6;
  public static int attrU = 26;
  public static int attrU0 = 15;
  public static int attrU3 = 8;
  public static int attrU4 = 2;
  public static int attrU6 = 20;
  public static int attrU7 = 25;
  public static int attrU8 = 33;
  public static int attrU9 = 7;
  public static int attrV0 = 16;
  public static int attrV3 = 9;
  public static int attrV6 = 21;
  public static int attrV7 = 26;
  public static int attrV8 = 34;
  public static int attrW0 = 17;
  public static int attrW3 = 10;
  public static int attrW5;
  public static int attrW6 = 22;
  public static int attrW8 = 35;
  public static int attrX0 = 18;
  public static int attrX4;
  public static int attrX6 = 23;
  public static int attrX7;
  public static int attrX8 = 36;
  /**
   * attrY is 0 and attrZ is 1, a short run of their own rather than a continuation after attrU at
   * 26.
   */
  public static int attrY;
  public static int attrY0 = 19;
  public static int attrY1;
  public static int attrY3;
  public static int attrY4 = 1;
  public static int attrY6 = 24;
  public static int attrY7 = 1;
  public static int attrY8 = 37;
  public static int attrZ = 1;
  public static int attrZ0 = 20;
  public static int attrZ1 = 2;
  public static int attrZ2;
  public static int attrZ3 = 1;
  public static int attrZ4 = 2;
  public static int attrZ7 = 2;
  public static int attrZ8 = 38;
  public static int attra0 = 2;
  /**
   * The lowercase digit-1 run goes from attra1 21 through attrq1 37, then from attrr1 39 to attrt1
   * 41, so no constant holds 38.
   */
  public static int attra1 = 21;
  public static int attra2 = 3;
  public static int attra3 = 1;
  public static int attra4 = 2;
  public static int attra5 = 3;
  /**
   * attra6 defaults to 0, and the run climbs by one to attrj6 9. A second run, attrl6 0 to attrr6
   * 6, skips 7 and 8 before attrs6 9 and attrt6 10. attrv6 2 through attrz6 6 repeat the values of
   * attrC6 through attrG6.
   */
  public static int attra6;
  public static int attra8 = 3;
  public static int attra9 = 39;
  public static int attrb1 = 22;
  public static int attrb2 = 4;
  public static int attrb3 = 2;
  public static int attrb4 = 3;
  public static int attrb5 = 4;
  public static int attrb6 = 1;
  public static int attrb7;
  public static int attrb8 = 4;
  public static int attrb9 = 40;
  public static int attrc0;
  public static int attrc1 = 23;
  public static int attrc2 = 5;
  public static int attrc3 = 3;
  public static int attrc4 = 4;
  public static int attrc6 = 2;
  public static int attrc7 = 1;
  public static int attrc8 = 5;
  public static int attrc9 = 41;
  public static int attrd0 = 1;
  public static int attrd1 = 24;
  public static int attrd2 = 6;
  public static int attrd3 = 4;
  public static int attrd4 = 5;
  public static int attrd6 = 3;
  public static int attrd7 = 2;
  public static int attrd8 = 6;
  public static int attrd9 = 42;
  public static int attre0 = 2;
  public static int attre1 = 25;
  public static int attre4 = 6;
  public static int attre6 = 4;
  public static int attre7 = 3;
  public static int attre8 = 7;
  public static int attre9 = 43;
  public static int attrf0 = 3;
  public static int attrf1 = 26;
  public static int attrf2;
  public static int attrf4 = 7;
  public static int attrf6 = 5;
  public static int attrf7 = 4;
  public static int attrf8 = 8;
  public static int attrf9 = 44;
  public static int attrg0 = 4;
  public static int attrg1 = 27;
  public static int attrg2 = 1;
  /**
   * attrg3 defaults to 0, and its run ends at attrm3 6. Other short runs are attrY3 0 with attrZ3
   * 1, and attra3 1 through attrd3 4.
   */
  public static int attrg3;
  public static int attrg4 = 8;
  public static int attrg6 = 6;
  public static int attrg7 = 5;
  public static int attrg8 = 9;
  public static int attrg9 = 45;
  public static int attrh0 = 5;
  public static int attrh1 = 28;
  public static int attrh3 = 1;
  public static int attrh4 = 9;
  public static int attrh6 = 7;
  public static int attrh7 = 6;
  public static int attrh8 = 10;
  public static int attrh9 = 46;
  public static int attri0 = 6;
  public static int attri1 = 29;
  /**
   * attri2 defaults to 0, and the run rises by one to attru2 12. attrv2 then jumps to 15 and
   * attrw2 to 16.
   */
  public static int attri2;
  public static int attri3 = 2;
  public static int attri6 = 8;
  public static int attri7 = 7;
  public static int attri8 = 12;
  public static int attri9 = 47;
  public static int attrj0 = 7;
  public static int attrj1 = 30;
  public static int attrj2 = 1;
  public static int attrj3 = 3;
  public static int attrj4;
  public static int attrj6 = 9;
  public static int attrj7 = 8;
  public static int attrj8 = 14;
  public static int attrj9 = 48;
  public static int attrk0 = 8;
  public static int attrk1 = 31;
  public static int attrk2 = 2;
  public static int attrk3 = 4;
  public static int attrk4 = 1;
  public static int attrk7 = 9;
  public static int attrk9 = 49;
  public static int attrl0 = 9;
  public static int attrl1 = 32;
  public static int attrl2 = 3;
  public static int attrl3 = 5;
  public static int attrl4 = 2;
  public static int attrl6;
  public static int attrl8;
  public static int attrl9 = 50;
  public static int attrm0 = 10;
  public static int attrm1 = 33;
  public static int attrm2 = 4;
  public static int attrm3 = 6;
  public static int attrm4 = 3;
  /**
   * attrm5 is 0 and starts a five-member run ending at attrq5 4, separate from the run that begins
   * at attrs5.
   */
  public static int attrm5;
  public static int attrm6 = 1;
  public static int attrm9 = 51;
  public static int attrn0 = 11;
  public static int attrn1 = 34;
  public static int attrn2 = 5;
  public static int attrn4 = 4;
  public static int attrn5 = 1;
  public static int attrn6 = 2;
  public static int attrn8;
  public static int attrn9 = 52;
  public static int attro0 = 12;
  public static int attro1 = 35;
  public static int attro2 = 6;
  public static int attro3;
  public static int attro4 = 5;
  public static int attro5 = 2;
  public static int attro6 = 3;
  public static int attro8 = 1;
  public static int attro9 = 53;
  public static int attrp0 = 13;
  public static int attrp1 = 36;
  public static int attrp2 = 7;
  public static int attrp3 = 1;
  public static int attrp4 = 6;
  public static int attrp5 = 3;
  public static int attrp6 = 4;
  public static int attrp8 = 2;
  public static int attrp9 = 54;
  public static int attrq0 = 14;
  public static int attrq1 = 37;
  public static int attrq2 = 8;
  public static int attrq3 = 2;
  public static int attrq4 = 7;
  public static int attrq5 = 4;
  public static int attrq6 = 5;
  public static int attrq8 = 3;
  public static int attrq9 = 55;
  public static int attrr0 = 15;
  public static int attrr1 = 39;
  public static int attrr2 = 9;
  public static int attrr3 = 3;
  public static int attrr4 = 11;
  public static int attrr6 = 6;
  public static int attrr8 = 4;
  public static int attrr9 = 56;
  public static int attrs0 = 16;
  public static int attrs1 = 40;
  public static int attrs2 = 10;
  public static int attrs3 = 4;
  public static int attrs4 = 12;
  public static int attrs5;
  public static int attrs6 = 9;
  public static int attrs7;
  public static int attrs8 = 5;
  public static int attrs9 = 57;
  public static int attrt0 = 17;
  public static int attrt1 = 41;
  public static int attrt2 = 11;
  public static int attrt3 = 5;
  public static int attrt5 = 1;
  public static int attrt6 = 10;
  public static int attrt8 = 6;
  public static int attrt9 = 58;
  public static int attru;
  public static int attru0 = 18;
  public static int attru2 = 12;
  public static int attru3 = 6;
  public static int attru4;
  public static int attru5 = 2;
  public static int attru8 = 7;
  public static int attru9 = 59;
  public static int attrv = 1;
  public static int attrv0 = 19;
  public static int attrv1;
  public static int attrv2 = 15;
  public static int attrv3 = 7;
  public static int attrv4 = 1;
  public static int attrv5 = 3;
  public static int attrv6 = 2;
  public static int attrv7;
  public static int attrv8 = 8;
  public static int attrv9 = 60;
  public static int attrw = 2;
  public static int attrw0 = 20;
  public static int attrw1 = 1;
  public static int attrw2 = 16;
  public static int attrw3 = 8;
  public static int attrw4 = 2;
  public static int attrw5 = 4;
  public static int attrw6 = 3;
  public static int attrw7 = 1;
  public static int attrw8 = 9;
  public static int attrw9 = 61;
  public static int attrx = 3;
  public static int attrx0 = 21;
  public static int attrx1 = 2;
  public static int attrx3 = 9;
  public static int attrx4 = 3;
  public static int attrx5 = 5;
  public static int attrx6 = 4;
  public static int attrx7 = 2;
  public static int attrx8 = 10;
  public static int attrx9 = 64;
  public static int attry = 4;
  public static int attry0 = 23;
  public static int attry1 = 3;
  public static int attry2;
  public static int attry3 = 10;
  public static int attry4 = 4;
  public static int attry5 = 6;
  public static int attry6 = 5;
  public static int attry7 = 3;
  public static int attry8 = 11;
  public static int attry9 = 65;
  public static int attrz = 5;
  public static int attrz1 = 4;
  public static int attrz3 = 11;
  public static int attrz4 = 6;
  public static int attrz5 = 7;
  public static int attrz6 = 6;
  public static int attrz7 = 4;
  public static int attrz8 = 12;
  public static int attrz9 = 66;
  /**
   * Entries are read by position, so order matters. attrSeta holds 29 values rising from
   * 2130968667 at position 0 to 2130969978 at position 28. Inserting a value before position k
   * moves each later entry up one, so any constant that pointed at k or beyond would then read a
   * different entry.
   */
  public static int[] attrSeta = {2130968667, 2130968674, 2130968675, 2130968923, 2130968924, 2130968925, 2130968926,
      2130968927, 2130968928, 2130968971, 2130969011, 2130969012, 2130969046, 2130969180, 2130969188, 2130969195,
      2130969196, 2130969200, 2130969223, 2130969251, 2130969380, 2130969520, 2130969581, 2130969601, 2130969602,
      2130969746, 2130969750, 2130969964, 2130969978};
  /**
   * With one entry, only position 0 is valid. Reading it with any other constant, attrB2 at 1 for
   * example, throws ArrayIndexOutOfBoundsException. Its sole value, 16842931, also opens
   * attrSetT1, attrSetJ5 and attrSetV2.
   */
  public static int[] attrSetb = {16842931};
  /**
   * The single value 16843071 is also position 0 of attrSetB0, where 16843072 follows at position
   * 1.
   */
  public static int[] attrSetc = {16843071};
  /**
   * An empty array has no valid position: any indexed read throws, and a loop over it runs zero
   * times. attrSetd and attrSetn are two distinct empty arrays, so == between them is false while
   * Arrays.equals returns true.
   */
  public static int[] attrSetd = new int[0];
  /**
   * One value can sit at different positions in different arrays, so a constant that fits one
   * array cannot simply be reused for another. Here 2130969180 is at position 3 but at position 13
   * in attrSeta. 2130968667 and 2130968674 are at positions 0 and 1 in both.
   */
  public static int[] attrSete = {2130968667, 2130968674, 2130968838, 2130969180, 2130969750, 2130969978};
  public static int[] attrSetf = {2130969079, 2130969229};
  /**
   * In arrays that mix magnitudes, the values near 16.8 million come first and those above 2.1
   * billion follow, each group rising. Here 16842994 leads alone; attrSetk and attrSetq7 have
   * three small values before the large ones.
   */
  public static int[] attrSetg = {16842994, 2130968742, 2130968745, 2130969369, 2130969370, 2130969515, 2130969678,
      2130969688};
  /**
   * attrSeth and attrSetn7 hold the same six values in the same order but are separate array
   * objects. A write into one leaves the other unchanged, so both must be edited to keep them
   * matching.
   */
  public static int[] attrSeth = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * 16843161 is position 1 here, position 0 in attrSetj and the only entry of attrSeto7.
   */
  public static int[] attrSeti = {16842960, 16843161};
  public static int[] attrSetj = {16843161, 16843849, 16843850, 16843851};
  public static int[] attrSetk = {16842964, 16843919, 16844096, 2130969046, 2130969080, 2130969356, 2130969357,
      2130969358, 2130969734};
  public static int[] attrSetl = {2130969725, 2130969726, 2130969730, 2130969731};
  public static int[] attrSetm = {2130969352, 2130969353, 2130969354};
  public static int[] attrSetn = new int[0];
  public static int[] attrSeto = {16843033, 2130969713, 2130969961, 2130969962};
  /**
   * 16843074 is position 0 here but position 2 in attrSetq7, so one constant cannot read it from
   * both.
   */
  public static int[] attrSetp = {16843074, 2130969955, 2130969956, 2130969957};
  /**
   * 16842804, at position 0 here, also opens attrSetr, attrSetE0, attrSetR4, attrSetX5, attrSetY5,
   * attrSetH9 and attrSetM9.
   */
  public static int[] attrSetq = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static int[] attrSetr = {16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969024,
      2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969050, 2130969114,
      2130969150, 2130969159, 2130969280, 2130969360, 2130969868, 2130969923};
  /**
   * This array has well over 74 entries, enough for every constant in the class, attrG9 at 73
   * included. Its values step by one but not at every position: 2130968591 is at position 14 and
   * 2130968593 at position 15, and 2130968592 appears instead in attrSetd5.
   */
  public static int[] attrSets = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
      2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
      2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
      2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
      2130968619, 2130968626, 2130968627, 2130968628, 2130968629, 2130968655, 2130968715, 2130968734, 2130968735,
      2130968736, 2130968737, 2130968738, 2130968747, 2130968748, 2130968784, 2130968795, 2130968851, 2130968852,
      2130968853, 2130968855, 2130968856, 2130968857, 2130968858, 2130968883, 2130968885, 2130968907, 2130968938,
      2130968993, 2130968998, 2130968999, 2130969014, 2130969019, 2130969037, 2130969038, 2130969042, 2130969043,
      2130969045, 2130969195, 2130969215, 2130969365, 2130969366, 2130969367, 2130969368, 2130969371, 2130969372,
      2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969551, 2130969552,
      2130969553, 2130969580, 2130969582, 2130969609, 2130969611, 2130969612, 2130969613, 2130969643, 2130969648,
      2130969650, 2130969651, 2130969700, 2130969701, 2130969830, 2130969891, 2130969893, 2130969894, 2130969895,
      2130969897, 2130969898, 2130969899, 2130969900, 2130969911, 2130969912, 2130969983, 2130969984, 2130969986,
      2130969987, 2130970027, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048,
      2130970049, 2130970050, 2130970051};
  /**
   * Neighbouring positions need not hold neighbouring values: 2130968682 is at position 6 and
   * 2130968684 at position 7, with 2130968683 absent. A position can't be worked out from a value
   * by subtraction; it must be counted.
   */
  public static int[] attrSett = {2130968653, 2130968668, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
      2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
      2130968693, 2130968694, 2130969197, 2130969198, 2130969279, 2130969439, 2130969443, 2130969528, 2130969530,
      2130970025, 2130970026};
  public static int[] attrSetV = {16843065, 2130969185, 2130969224, 2130969458, 2130969670, 2130969672, 2130969996,
      2130969999, 2130970004};
  public static int[] attrSetW = {2130968624, 2130968676, 2130969046, 2130969098, 2130969099, 2130969100, 2130969101,
      2130969102, 2130969103, 2130969104, 2130969189, 2130969451, 2130969519, 2130969543, 2130969545, 2130969546,
      2130969623};
  public static int[] attrSetX = {16843072, 2130968913, 2130969245, 2130969656, 2130969664};
  /**
   * attrSetb0 and attrSetu6 agree on positions 0 to 4 (16843039, 16843040, 16843840, 2130968676,
   * 2130968701). They part at position 5, where this array has 2130968702 and attrSetu6 has
   * 2130968940.
   */
  public static int[] attrSetb0 = {16843039, 16843040, 16843840, 2130968676, 2130968701, 2130968702, 2130968703,
      2130968704, 2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969171, 2130969385, 2130969386,
      2130969387, 2130969543, 2130969545, 2130969546, 2130969550, 2130969656, 2130969664, 2130969669};
  public static int[] attrSetz0 = {2130968634};
  public static int[] attrSetA0 = {2130969608, 2130969667};
  public static int[] attrSetB0 = {16843071, 16843072, 2130968760, 2130968761, 2130968762, 2130968764, 2130968765,
      2130968766, 2130968929, 2130968930, 2130968932, 2130968933, 2130968935};
  public static int[] attrSetD0 = {16843016, 2130968781, 2130968782, 2130968783};
  public static int[] attrSetE0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968787,
      2130968788, 2130968792, 2130968793, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802,
      2130968803, 2130968804, 2130968805, 2130968806, 2130968811, 2130968812, 2130968813, 2130968815, 2130968831,
      2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969064, 2130969186, 2130969202,
      2130969207, 2130969629, 2130969656, 2130969664, 2130969674, 2130969913, 2130969928};
  /**
   * 2130969652 and 2130969691 sit at positions 4 and 6 here, but at positions 2 and 3 in
   * attrSetI3.
   */
  public static int[] attrSetu1 = {2130968786, 2130968807, 2130968808, 2130968809, 2130969652, 2130969689,
      2130969691};
  public static int[] attrSetC1 = {2130969225, 2130969227, 2130969228};
  public static int[] attrSetD1 = {2130968827, 2130968830};
  /**
   * 2130969416, at position 1 here, is the only entry of attrSetP5.
   */
  public static int[] attrSetG1 = {2130968828, 2130969416, 2130969653};
  public static int[] attrSetK1 = {2130968842, 2130968843, 2130968844, 2130968936, 2130969082, 2130969083, 2130969084,
      2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969097, 2130969161, 2130969442, 2130969637,
      2130969639, 2130969735, 2130969964, 2130969966, 2130969967, 2130969974, 2130969977, 2130969982};
  public static int[] attrSetL1 = {2130969290, 2130969291};
  public static int[] attrSetM1 = {16843173, 16843551, 16844359, 2130968636, 2130969275};
  public static int[] attrSetN1 = {16843015, 2130968739, 2130968749, 2130968750};
  /**
   * attrSetO1 and attrSetR1 match through position 12, ending with 16843071 and 16843072. At
   * position 13 this array has 16843551 where attrSetR1 has 16843189, so every constant for a
   * later position differs between the two.
   */
  public static int[] attrSetO1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
      16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 2130968643,
      2130968696, 2130968697, 2130968698, 2130968779, 2130968918, 2130968919, 2130969023, 2130969130, 2130969131,
      2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
      2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969175, 2130969292,
      2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
      2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
      2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
      2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
      2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
      2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
      2130969350, 2130969355, 2130969509, 2130969510, 2130969559, 2130969567, 2130969573, 2130969603, 2130969604,
      2130969605, 2130970007, 2130970009, 2130970011, 2130970032};
  /**
   * attrSetP1 shares its opening 16842948 with attrSetO1 but diverges already at position 1, where
   * it holds 16842965 and attrSetO1 holds 16842960.
   */
  public static int[] attrSetP1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
      16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
      16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968696, 2130968697, 2130968698, 2130968779,
      2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968915, 2130968918, 2130968919, 2130969130,
      2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
      2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969175,
      2130969284, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
      2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
      2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
      2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
      2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
      2130969336, 2130969337, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
      2130969346, 2130969347, 2130969350, 2130969351, 2130969355};
  public static int[] attrSetQ1 = {2130968921, 2130969572};
  public static int[] attrSetR1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
      16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130968640, 2130968643, 2130968696, 2130968697, 2130968698, 2130968779, 2130968914, 2130968918, 2130968919,
      2130968991, 2130969023, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
      2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146,
      2130969147, 2130969148, 2130969175, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
      2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
      2130969307, 2130969308, 2130969309, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
      2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
      2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969334, 2130969335,
      2130969336, 2130969337, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
      2130969346, 2130969347, 2130969350, 2130969355, 2130969509, 2130969510, 2130969559, 2130969567, 2130969573,
      2130969605, 2130970009, 2130970011};
  public static int[] attrSetS1 = {2130969274, 2130969733};
  public static int[] attrSetT1 = {16842931, 2130969287, 2130969288, 2130969289, 2130969338, 2130969348, 2130969349};
  /**
   * The run 2130968965 to 2130968974 skips 2130968971, which is position 9 of attrSeta, so
   * positions here stop matching value offsets after 2130968970.
   */
  public static int[] attrSetU1 = {2130968652, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
      2130968972, 2130968973, 2130968974, 2130969454};
  public static int[] attrSetV1 = {2130968650, 2130968651, 2130968695, 2130968850, 2130969028, 2130969170, 2130969699,
      2130969939};
  /**
   * The one value 2130969046 recurs in many arrays at different positions: 12 in attrSeta, 3 in
   * attrSetk, 2 in attrSetW and 1 in attrSetX1.
   */
  public static int[] attrSetW1 = {2130969046};
  public static int[] attrSetX1 = {2130968841, 2130969046, 2130969090, 2130969091, 2130969186, 2130969674,
      2130969681};
  /**
   * attrSetx2's only entry equals position 0 here, so position 0 reads the same value from either
   * array.
   */
  public static int[] attrSete2 = {2130968699, 2130968700};
  public static int[] attrSeth2 = {16842766, 2130968676, 2130968677, 2130968714, 2130969046, 2130969064, 2130969105,
      2130969106, 2130969186, 2130969199, 2130969441, 2130969599, 2130969629, 2130969656, 2130969664, 2130969674,
      2130970020};
  public static int[] attrSetx2 = {2130968699};
  public static int[] attrSetz2 = {2130969262, 2130969361};
  public static int[] attrSetC2 = {2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
      2130969157};
  public static int[] attrSetD2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969149, 2130969158,
      2130969159, 2130969160, 2130970016};
  public static int[] attrSetE2 = {16843017, 16843264, 2130969163};
  /**
   * attrSetJ2 is this array without its middle value, so 16842961 is at position 2 here but at
   * position 1 in attrSetJ2.
   */
  public static int[] attrSetI2 = {16842755, 16842960, 16842961};
  public static int[] attrSetJ2 = {16842755, 16842961};
  public static int[] attrSetK2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051};
  public static int[] attrSetL2 = {16843173, 16844052};
  public static int[] attrSetM2 = {2130968638, 2130968711, 2130968733, 2130968937, 2130968959, 2130969216, 2130969217,
      2130969218, 2130969219, 2130969541, 2130969631, 2130969632, 2130969634, 2130970034};
  public static int[] attrSetN2 = {2130969385, 2130969386, 2130969387, 2130969543, 2130969545, 2130969546, 2130969548,
      2130969550};
  public static int[] attrSetO2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840, 2130968964, 2130969165, 2130969509, 2130969511, 2130970007,
      2130970009, 2130970011};
  public static int[] attrSetP2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130968964, 2130969165, 2130969509, 2130969511, 2130970009, 2130970011, 2130970036,
      2130970037, 2130970038, 2130970039, 2130970040};
  public static int[] attrSetQ2 = {2130968964, 2130969023, 2130969165, 2130969272, 2130969511, 2130969559, 2130969561,
      2130969562, 2130969563, 2130969564, 2130969692, 2130970009};
  /**
   * attrSetP2 and attrSetR2 both have 21 entries and match through position 15. From position 16
   * this array starts at 2130970035 and attrSetP2 starts at 2130970036, so each shared value from
   * 2130970036 to 2130970039 sits one position later here. For example, 2130970037 is position 18
   * here and 17 there.
   */
  public static int[] attrSetR2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130968964, 2130969165, 2130969509, 2130969511, 2130970009, 2130970011, 2130970035,
      2130970036, 2130970037, 2130970038, 2130970039};
  public static int[] attrSetS2 = {2130969165, 2130969511, 2130969512, 2130969513, 2130969531, 2130969533, 2130969534,
      2130970013, 2130970014, 2130970015, 2130970029, 2130970030, 2130970031};
  public static int[] attrSetT2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
      16843702, 2130968696, 2130968697, 2130968698, 2130968779, 2130968918, 2130968919, 2130969175, 2130969292,
      2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
      2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
      2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
      2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969327, 2130969328, 2130969329,
      2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969339,
      2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969350,
      2130969355, 2130969440, 2130969445, 2130969457, 2130969462};
  public static int[] attrSetU2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969012, 2130969017,
      2130969449, 2130969673};
  public static int[] attrSetV2 = {16842931, 16842996, 16842997, 16843137};
  public static int[] attrSetW2 = {2130969222, 2130969226};
  public static int[] attrSetX2 = {16843436, 16843437};
  public static int[] attrSetY2 = {2130968669, 2130968670, 2130968671, 2130968672, 2130968676};
  public static int[] attrSete3 = {2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393};
  public static int[] attrSetf3 = {16843296, 16843916, 2130969036, 2130969684, 2130969685, 2130969686, 2130969687};
  public static int[] attrSetn3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968676, 2130968677,
      2130968946, 2130969046, 2130969200, 2130969203, 2130969204, 2130969205, 2130969208, 2130969209, 2130969629,
      2130969656, 2130969664, 2130969738, 2130969739, 2130969980};
  public static int[] attrSetI3 = {16842766, 2130968785, 2130969652, 2130969691};
  /**
   * The last entry, 2130970054, is about 16.5 million below Integer.MAX_VALUE (2147483647), so it
   * fits in an int. An int literal above that limit does not compile.
   */
  public static int[] attrSetN3 = {16843277, 2130968676, 2130968977, 2130968978, 2130968979, 2130968980, 2130969526,
      2130969610, 2130970052, 2130970053, 2130970054};
  public static int[] attrSetX3 = {16843191, 16843192, 16843193, 16843194, 2130969243, 2130969255, 2130969256,
      2130969263, 2130969264, 2130969269};
  public static int[] attrSeti4 = {16843237, 2130968763, 2130968787, 2130968789, 2130968790, 2130968791, 2130968792,
      2130969629, 2130969656, 2130969664, 2130969727, 2130969738, 2130969739};
  public static int[] attrSett4 = {16843015, 2130968739, 2130968741, 2130968743, 2130968744, 2130968749, 2130968778,
      2130968794, 2130969068, 2130969075, 2130970022};
  public static int[] attrSetE4 = {2130969728, 2130969729};
  public static int[] attrSetF4 = {2130969013, 2130969015, 2130969016, 2130969018, 2130969281};
  public static int[] attrSetG4 = {2130968749, 2130970022};
  /**
   * The same two values are adjacent at positions 3 and 4 of attrSetX, but at positions 0 and 1
   * here.
   */
  public static int[] attrSetJ4 = {2130969656, 2130969664};
  public static int[] attrSetM4 = {2130969942, 2130969943, 2130969944, 2130969945, 2130970000, 2130970001,
      2130970002};
  public static int[] attrSetN4 = {16843958, 16844159, 2130969360};
  /**
   * attrSetN4 and attrSetR4 differ only at position 0 (16843958 against 16842804). Positions 1 and
   * 2 hold the same values in both.
   */
  public static int[] attrSetR4 = {16842804, 16844159, 2130969360};
  public static int[] attrSetV4 = {2130968676, 2130968829, 2130969273};
  public static int[] attrSetW4 = {2130969381, 2130969383, 2130969519, 2130969747, 2130969965};
  public static int[] attrSetc5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  /**
   * 16843156 is position 4 here but position 2 in attrSetc5. attrSetc5's last value, 16843232,
   * does not appear here; this array goes from 16843231 to 16843233.
   */
  public static int[] attrSetd5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
      16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968637, 2130968922,
      2130969208, 2130969209, 2130969529, 2130969671, 2130969989};
  public static int[] attrSete5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969598,
      2130969740};
  public static int[] attrSetf5 = {2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468};
  public static int[] attrSetg5 = {2130968640, 2130968643, 2130969023, 2130969508, 2130969510, 2130969559, 2130969603,
      2130969604, 2130969605, 2130970009};
  public static int[] attrSeth5 = {2130969532, 2130969535};
  public static int[] attrSeti5 = {2130968647, 2130968960, 2130969284, 2130969469, 2130969509, 2130969675};
  public static int[] attrSetj5 = {2130968981, 2130969285};
  public static int[] attrSetk5 = {2130969865, 2130969866, 2130969867};
  public static int[] attrSetl5 = {16843093, 16843097, 16843173, 2130969384, 2130969656};
  public static int[] attrSetr5 = {2130968616, 2130968676, 2130969046, 2130969241, 2130969242, 2130969247, 2130969248,
      2130969252, 2130969253, 2130969254, 2130969266, 2130969267, 2130969268, 2130969269, 2130969278, 2130969450};
  public static int[] attrSetI5 = {2130969179, 2130969250, 2130969452, 2130969543, 2130969548, 2130969550, 2130969656,
      2130969664};
  public static int[] attrSetJ5 = {16842931, 16842964, 16842973, 16843039, 2130968717, 2130969015, 2130969016,
      2130969034, 2130969046, 2130969179, 2130969242, 2130969244, 2130969246, 2130969247, 2130969248, 2130969249,
      2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969265,
      2130969267, 2130969269, 2130969270, 2130969450, 2130969656, 2130969664, 2130969741, 2130969742, 2130969743,
      2130969744, 2130969990};
  public static int[] attrSetK5 = {2130968826, 2130969863};
  public static int[] attrSetL5 = {2130968654, 2130969020, 2130969021, 2130969022, 2130969359, 2130969436, 2130969444,
      2130969514, 2130969524, 2130969537, 2130969630, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712,
      2130969992, 2130969993, 2130969994};
  public static int[] attrSetM5 = {16843126, 16843465, 2130969540};
  public static int[] attrSetN5 = {2130969724};
  public static int[] attrSetO5 = {16842972, 16843551, 2130969326, 2130969509, 2130970032};
  public static int[] attrSetP5 = {2130969416};
  public static int[] attrSetR5 = {2130969459, 2130970024};
  public static int[] attrSetS5 = {2130969542, 2130969549};
  public static int[] attrSetT5 = {16842948, 16842987, 16842993, 2130969107, 2130969108, 2130969109, 2130969110,
      2130969111, 2130969286, 2130969626, 2130969698, 2130969714};
  public static int[] attrSetU5 = {2130969231};
  public static int[] attrSetV5 = {2130968706};
  public static int[] attrSetX5 = {16842804, 16843087, 16843088, 2130968676, 2130968982, 2130968985, 2130969046,
      2130969162, 2130969187, 2130969519, 2130969738, 2130969739, 2130969963};
  public static int[] attrSetY5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968641,
      2130968642, 2130968656, 2130968663, 2130968676, 2130968831, 2130968912, 2130968984, 2130969172, 2130969179,
      2130969187, 2130969210, 2130969283, 2130969606, 2130969607, 2130969640, 2130969641, 2130969642, 2130969745,
      2130969754, 2130970021, 2130970033};
  /**
   * Values rise by one except at position 5, which skips 2130968946; that value appears in
   * attrSetn3.
   */
  public static int[] attrSetZ5 = {2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948,
      2130968949, 2130968950, 2130968951};
  /**
   * This array holds all seven values from 2130968929 to 2130968935. attrSetB0 omits some of them,
   * so 2130968932 is position 3 here but position 10 there.
   */
  public static int[] attrSetk6 = {2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935,
      2130969656, 2130969664, 2130969738, 2130969739};
  public static int[] attrSetu6 = {16843039, 16843040, 16843840, 2130968676, 2130968701, 2130968940, 2130969656,
      2130969664};
  public static int[] attrSetA6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969177, 2130969178,
      2130969276, 2130969277, 2130969461, 2130969940, 2130969941, 2130969946, 2130969947, 2130969948, 2130969952,
      2130969953, 2130969954, 2130969958, 2130969959, 2130969960, 2130969996, 2130969997, 2130969998, 2130970003};
  public static int[] attrSetZ6 = {2130969695, 2130969696, 2130969697};
  public static int[] attrSeta7 = {16843039, 2130968613, 2130968645, 2130968673, 2130968676, 2130968677, 2130969046,
      2130969437, 2130969656, 2130969664};
  public static int[] attrSetl7 = {16842930, 16843126, 16843131, 16843362, 2130969581};
  public static int[] attrSetm7 = {16842960, 2130968920};
  public static int[] attrSetn7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static int[] attrSeto7 = {16843161};
  public static int[] attrSetp7 = {2130968986};
  public static int[] attrSetq7 = {16843044, 16843045, 16843074, 2130969677, 2130969706, 2130969826, 2130969827,
      2130969831, 2130969949, 2130969950, 2130969951, 2130969995, 2130970005, 2130970006};
  /**
   * The single value 2130970022 is also the last entry of attrSetG4 (position 1) and of attrSett4
   * (position 10).
   */
  public static int[] attrSetr7 = {2130970022};
  public static int[] attrSett7 = {16842754, 16842994, 16843087};
  /**
   * The 27 entries rise by one from 2130969834 to 2130969855, then skip 2130969856 and 2130969859.
   * So 2130969857 is at position 22, not 23, and valid positions are 0 to 26.
   */
  public static int[] attrSetu7 = {2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840,
      2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849,
      2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969857, 2130969858, 2130969860,
      2130969861, 2130969862};
  public static int[] attrSetW7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
      16843107, 16843108, 16843692, 16844165, 2130969150, 2130969159, 2130969868, 2130969923};
  public static int[] attrSetk8 = {2130969918};
  /**
   * Line breaks inside an array initializer carry no meaning. Positions are counted continuously
   * from the opening brace across every line, so an entry added on an early line shifts every
   * later one.
   */
  public static int[] attrSetm8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968722,
      2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
      2130968732, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968962, 2130968963,
      2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969069,
      2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969081, 2130969181,
      2130969182, 2130969183, 2130969184, 2130969190, 2130969191, 2130969192, 2130969193, 2130969554, 2130969555,
      2130969556, 2130969557, 2130969558, 2130969569, 2130969570, 2130969571, 2130969595, 2130969596, 2130969597,
      2130969656, 2130969664, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723,
      2130969751, 2130969752, 2130969753};
  public static int[] attrSetH9 = {16842804, 2130969062, 2130969063};
  /**
   * Here 2130968923 through 2130968928 fill positions 5 to 10, but in attrSeta the same six values
   * fill positions 3 to 8.
   */
  public static int[] attrSetL9 = {16842927, 16843072, 2130968740, 2130968839, 2130968840, 2130968923, 2130968924,
      2130968925, 2130968926, 2130968927, 2130968928, 2130969380, 2130969382, 2130969438, 2130969450, 2130969517,
      2130969518, 2130969581, 2130969746, 2130969748, 2130969749, 2130969964, 2130969968, 2130969969, 2130969970,
      2130969971, 2130969972, 2130969973, 2130969975, 2130969976};
  public static int[] attrSetM9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968676};
  /**
   * Positions 0 to 10 here equal positions 1 to 11 of attrSetO2, since this array lacks its
   * leading 16843551. This array's last value, 2130970007, is position 16 in attrSetO2.
   */
  public static int[] attrSetV9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130970007};
  public static int[] attrSetW9 = {16842960, 2130968662, 2130968916, 2130968917, 2130969040, 2130969285, 2130969506,
      2130969559, 2130969715, 2130970008, 2130970010};
  public static int[] attrSetX9 = {2130968920, 2130969619, 2130969620, 2130969621, 2130969622};
  public static int[] attrSetY9 = {16842752, 16842970, 2130969544, 2130969547, 2130969938};
  public static int[] attrSetZ9 = {16842964, 2130968676, 2130968677};
  /**
   * 16842948 is position 0 of attrSetO1, attrSetP1, attrSetR1, attrSetT2 and attrSetT5, but
   * position 1 of attrSetU2.
   */
  public static int[] attrSetaa = {16842948};
  /**
   * 16842994 is position 1 here and in attrSett7, but position 0 in attrSetg.
   */
  public static int[] attrSetba = {16842960, 16842994, 16842995};
}
