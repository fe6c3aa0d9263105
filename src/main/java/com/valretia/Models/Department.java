/*
 * Builds department details on demand from literals in the code. getDepartment creates a fresh
 * Department, fills in the address, phone and fax that all departments share, then sets the
 * remaining fields by matching its int argument against the Type constants. DepartmentFragment
 * calls it with its "type" argument and copies every field except name into text views. Nothing is
 * cached, so each call returns a new object that the caller may modify.
 */
package com.valretia.Models;

public class Department {

    public String name;
    public String aboutCollege;
    public String address;
    /**
     * Seats and staffCount are strings so they can go straight into TextView.setText; an int there
     * would be read as a resource id.
     */
    public String seats;
    public String fax;
    public String phone;
    public String email;
    public String staffCount;

    public static Department getDepartment(int type) {
        Department department = new Department();
        // Set before the switch so that every result, including one for an unmatched type, carries
        // them.
        department.address = "Sample Road, Sampleton, Sample District";
        department.phone = "+01234 - 567890";
        department.fax = "+01234 - 567891";
        // A type with no case, such as 7, leaves name, aboutCollege, email, staffCount and seats
        // null; no exception is thrown.
        switch (type) {
            case Type.BCA:
                department.name = "BCA";
                // Adjacent string literals joined with + form one constant at compile time, so no
                // concatenation happens at run time.
                department.aboutCollege = "Lakeview BCA College operates under the rules of Riverside Education & " +
                        "Chari. Trust (established in the year 2009). Lakeview BCA College is affiliated to " +
                        "Maharaja krishnkumarsinhji Bhavnagar University, Bhavnagar. We have modern computer lab with " +
                        "more than 60 computers, Modern class rooms,Seminar halls with over-head Projectors are the key" +
                        " attractions of the Lakeview BCA college. We also have an Internet connectivity of 10 MBPS " +
                        "connection in all the whole campus area.";
                department.email = "bca@campus.example";
                // Kept as a string, so it displays as "08" rather than 8.
                department.staffCount = "08";
                department.seats = "60";
                break;
            case Type.BSC:
                department.name = "BSc";
                department.aboutCollege = "Lakeview B.Sc. College operates under the rules of Riverside " +
                        "Education & Chari. Trust (established in the year 2014). Lakeview B.Sc." +
                        " College is affiliated to Maharaja krishnkumarsinhji Bhavnagar University, Bhavnagar. " +
                        "We have modern Physics, Biology and Chemistry lab with more than 120 student's capacity, " +
                        "Modern class rooms, Seminar halls with over-head Projectors are the key attractions of the " +
                        "Lakeview B.Sc. College. We also have an Internet connectivity of 10 MBPS connection in all " +
                        "the whole campus area. We have qualified staff members as well as lab technician.";
                department.email = "bsc@campus.example";
                department.staffCount = "18";
                department.seats = "240";
                break;
            // This case sets only name and aboutCollege, so email, staffCount and seats stay null
            // for B.Ed.
            case Type.BED:
                department.name = "B.Ed";
                department.aboutCollege = "Lakeview B.Ed. College operates under the rules of Riverside " +
                        "Education & Chari. Trust (established in the year 2009). Lakeview B.Ed." +
                        " College is affiliated to Maharaja krishnkumarsinhji Bhavnagar University, " +
                        "Bhavnagar. Modern class room, Seminar halls with over-head Projectors are the key attractions " +
                        "of the Lakeview B.Ed. College. We also have an Internet connectivity of 10 MBPS connection in " +
                        "whole campus area. We have expert faculty members with 5 to 13 years of experience in " +
                        "education field.";
                break;
            case Type.MSC_IT:
                department.name = "MSc(IT)";
                department.aboutCollege = "PG Center Of IT, Lakeview college of technology M.Sc.(IT) operates" +
                        " under the rules of Riverside Education & Chari. Trust (established in the year 2012). " +
                        "Lakeview M.Sc.(IT)" +
                        " College is affiliated to Maharaja krishnkumarsinhji Bhavnagar University, Bhavnagar." +
                        " We have modern computer lab with more than 60 computers, Modern class rooms, Seminar" +
                        " halls with over-head Projectors are the key attractions of the Lakeview BCA College. We also " +
                        "have an Internet connectivity of 10 MBPS connection in all the whole campus area. We have expert" +
                        " staff members with more than 5 years of experience in IT field.";
                department.email = "msc@campus.example";
                department.staffCount = "04";
                department.seats = "60";
                break;
            case Type.MSW:
                department.name = "MSW";
                department.aboutCollege = "PG Center Of Social Work, Lakeview MSW College operates under the " +
                        "rules of Riverside Education & " +
                        "Chari. Trust (established in the year 2009). Lakeview MSW College is affiliated to " +
                        "Maharaja krishnkumarsinhji Bhavnagar University, Bhavnagar. We have modern class rooms, " +
                        "Seminar halls with over-head Projectors are the key attractions of the Lakeview MSW College. " +
                        "We also have an Internet connectivity of 10 MBPS connection in all the whole campus area. " +
                        "We have expert staff members with more than 5 years of experience in Social Work field.";
                department.email = "msw@campus.example";
                department.staffCount = "04";
                department.seats = "60";
                break;

        }
        // Returned even when no case matched, so callers get a partly filled object rather than
        // null.
        return department;
    }

    /**
     * Inner class of compile-time int constants that getDepartment uses as case labels without
     * creating an instance; only the values 0 to 4 are matched.
     */
    public class Type {
        public static final int BCA = 0;
        public static final int BSC = 1;
        public static final int BED = 2;
        public static final int MSC_IT = 3;
        public static final int MSW = 4;
    }
}
