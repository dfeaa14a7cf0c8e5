/*
 * Mutable holder of five strings for one country: countryName plus the conDt, conGMT, conTime and
 * conTimeAMPM texts. No null checks run, so any of the fields may hold null.
 */
package e.sk.unitconverter.model;

public class WorldTimeModel {
    private String conDt;
    private String conGMT;
    private String conTime;
    private String conTimeAMPM;
    private String countryName;

    /**
     * countryName comes first here, which is not the order the fields are declared in, so
     * positional callers must keep this argument order.
     */
    public WorldTimeModel(String countryName, String conDt, String conGMT, String conTime, String conTimeAMPM) {
        this.countryName = countryName;
        this.conDt = conDt;
        this.conGMT = conGMT;
        this.conTime = conTime;
        this.conTimeAMPM = conTimeAMPM;
    }

    public String getConDt() {
        return this.conDt;
    }

    public String getConGMT() {
        return this.conGMT;
    }

    public String getConTime() {
        return this.conTime;
    }

    public String getConTimeAMPM() {
        return this.conTimeAMPM;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setConDt(String conDt) {
        this.conDt = conDt;
    }

    public void setConGMT(String conGMT) {
        this.conGMT = conGMT;
    }

    public void setConTime(String conTime) {
        this.conTime = conTime;
    }

    public void setConTimeAMPM(String conTimeAMPM) {
        this.conTimeAMPM = conTimeAMPM;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
