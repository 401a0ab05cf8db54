/*
 * Chooses which spreadsheet asset DatabaseHelper.getRandomPersonName reads: getFileName turns the
 * static country index from SearchActivity into one of 49 base names or "other", and getFormat
 * supplies the extension appended after it.
 */
package com.calroza.getter_contact.Helpers.Values;

/**
 * Maps a country's index in the countries list to the base name of a spreadsheet in assets;
 * getFileName(3) + getFormat() gives "algeria.xls".
 */
public class Files {
    /**
     * Names are in alphabetical order and the switch refers to every position from 0 to 48; each
     * must match an asset file name exactly once ".xls" is added.
     */
    private static final String[] fileName = {
            "algeria",
            "argentina",
            "australia",
            "azerbaijan",
            "bangladesh",
            "belarus",
            "belgium",
            "brazil",
            "canada",
            "china",
            "colombia",
            "czech",
            "egypt",
            "france",
            "georgia",
            "germany",
            "greece",
            "hungary",
            "india",
            "indonesia",
            "iran",
            "iraq",
            "italy",
            "japan",
            "kazakhstan",
            "korea",
            "malaysia",
            "mexico",
            "morocco",
            "netherlands",
            "nigeria",
            "pakistan",
            "philippines",
            "poland",
            "portugal",
            "romania",
            "russia",
            "saudi_arabia",
            "spain",
            "sweden",
            "thailand",
            "tunisia",
            "turkey",
            "ukraine",
            "united_kingdom",
            "united_states_of_america",
            "uzbekistan",
            "venezuela",
            "vietnam"
    };

    /**
     * Appended to every base name, including "other", so changing it changes the extension of
     * every asset opened.
     */
    private static final String format = ".xls";

    /**
     * Each case indexes fileName directly, so inserting or removing a name shifts every later
     * case. Any index not listed gives "other", so getAssetsXLS then opens "other.xls".
     */
    public static String getFileName(int countryIndex) {
        // Case labels otherwise rise in step with the list, so 220 gives fileName[48], "vietnam",
        // and DatabaseHelper opens "vietnam.xls".
        switch (countryIndex) {
            case 3 : return fileName[0];
            case 9 : return fileName[1];
            case 12 : return fileName[2];
            case 14 : return fileName[3];
            case 17 : return fileName[4];
            case 19 : return fileName[5];
            case 20 : return fileName[6];
            case 28 : return fileName[7];
            case 37 : return fileName[8];
            case 43 : return fileName[9];
            case 46 : return fileName[10];
            case 55 : return fileName[11];
            case 61 : return fileName[12];
            case 71 : return fileName[13];
            case 75 : return fileName[14];
            case 76 : return fileName[15];
            case 79 : return fileName[16];
            case 89 : return fileName[17];
            case 91 : return fileName[18];
            case 92 : return fileName[19];
            case 93 : return fileName[20];
            case 94 : return fileName[21];
            case 98 : return fileName[22];
            case 101 : return fileName[23];
            case 104 : return fileName[24];
            // Indexes 149 and 186 fall through to the same name, fileName[25]; it is the only name
            // reached from two indexes, which is why there are 50 labels for 49 names.
            case 149 :
            case 186 : return fileName[25];
            case 122 : return fileName[26];
            case 129 : return fileName[27];
            case 136 : return fileName[28];
            case 142 : return fileName[29];
            case 146 : return fileName[30];
            case 153 : return fileName[31];
            case 159 : return fileName[32];
            case 161 : return fileName[33];
            case 162 : return fileName[34];
            case 165 : return fileName[35];
            case 166 : return fileName[36];
            case 174 : return fileName[37];
            case 188 : return fileName[38];
            case 193 : return fileName[39];
            case 198 : return fileName[40];
            case 205 : return fileName[41];
            case 206 : return fileName[42];
            case 211 : return fileName[43];
            case 213 : return fileName[44];
            case 214 : return fileName[45];
            case 216 : return fileName[46];
            case 219 : return fileName[47];
            case 220 : return fileName[48];
            default: return "other";
        }
    }

    /**
     * The value already carries its leading dot, so callers concatenate it directly.
     */
    public static String getFormat() {
        return format;
    }
}
