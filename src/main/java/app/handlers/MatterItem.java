package app.handlers;

import java.util.ArrayList;

/**
 * Row of a grade table. rowType picks the style: 1 white, 2 purple, 3 header. credit holds the
 * third column (a date in the result tables).
 */
public class MatterItem {
    public String code;
    public String title;
    public String credit;
    public int rowType;
    public ArrayList<String> grades;
    public ArrayList<String> gradeDates;

    /**
     * This form leaves grades and gradeDates null, so code reading those lists must allow for rows
     * built this way.
     */
    public MatterItem(String code, String title, String credit, int rowType) {
        this.code = code;
        this.title = title;
        this.credit = credit;
        this.rowType = rowType;
    }

    /**
     * The caller's lists themselves are kept, so the caller's later changes show here.
     */
    public MatterItem(String code, String title, String credit, int rowType, ArrayList<String> grades,
                      ArrayList<String> gradeDates) {
        this(code, title, credit, rowType);
        this.grades = grades;
        this.gradeDates = gradeDates;
    }
}
