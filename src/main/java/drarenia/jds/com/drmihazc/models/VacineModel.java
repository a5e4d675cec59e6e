package drarenia.jds.com.drmihazc.models;

/** An age of the vaccination schedule and the vaccines given at it, one a line. */
public class VacineModel {
    private String age;
    private String vaccines;

    public VacineModel(String age, String vaccines) {
        this.age = age;
        this.vaccines = vaccines;
    }

    public String getAge() {
        return age;
    }

    public String getVaccines() {
        return vaccines;
    }
}
