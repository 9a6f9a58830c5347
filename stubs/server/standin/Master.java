// Stand-in for the app's remote services (test-only): the small master data the stand-in server
// answers downloads from (places, MLAs, competition items, council information). Everything else
// the server returns was sent to it first.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Master {

    static final String STATE_ID = "27", STATE_NAME = "Maharashtra";

    /** District id, name. */
    static final String[][] DISTRICTS = {{"521", "Pune"}, {"516", "Nashik"}};

    /** Taluka (block / Panchayat Samiti) id, name, district id. */
    static final String[][] TALUKAS = {{"04197", "Haveli", "521"}, {"04196", "Mulshi", "521"}, {"04155", "Niphad", "516"}};

    /** Village (Gram Panchayat) id, name, taluka id. */
    static final String[][] VILLAGES = {
            {"0419701", "Wagholi", "04197"}, {"0419702", "Lohegaon", "04197"}, {"0419703", "Manjari", "04197"},
            {"0419601", "Paud", "04196"}, {"0419602", "Pirangut", "04196"},
            {"0415501", "Pimpalgaon", "04155"}, {"0415502", "Ozar", "04155"}};

    /** MLA name, mobile, district id, taluka id. */
    static final String[][] MLAS = {
            {"Suresh Kale", "9850000011", "521", "04197"},
            {"Meena Jadhav", "9850000012", "521", "04196"},
            {"Prakash Shinde", "9850000021", "516", "04155"}};

    /** Competition items: FserverId, FieldName, total Marks (the six score forms, MasterFieldId 1-6). */
    static final String[][] FIELD_ITEMS = {
            {"1", "वैयक्तिक स्वच्छता", "52"}, {"2", "परिसर स्वच्छता", "10"}, {"3", "प्रचार प्रसिध्दी", "10"},
            {"4", "महात्मा गांधी राष्ट्रीय ग्राम रोजगार योजना", "40"}, {"5", "घरकुल", "24"},
            {"6", "ग्रामपंचायत विभाग", "64"}};

    /** Competition sub items: MserverId, FserverId, FieldItemValue, Marks, target (UhishtaCount). */
    static final String[][] FIELD_VALUES = {
            {"101", "1", "वैयक्तिक शौचालय बांधकाम", "30", "50"}, {"102", "1", "शौचालय वापर", "22", "40"},
            {"201", "2", "घनकचरा व्यवस्थापन", "5", "10"}, {"202", "2", "सांडपाणी व्यवस्थापन", "5", "10"},
            {"301", "3", "ग्रामसभा", "5", "4"}, {"302", "3", "जनजागृती कार्यक्रम", "5", "6"},
            {"401", "4", "रोजगार निर्मिती (मनुष्य दिवस)", "25", "500"}, {"402", "4", "जॉब कार्ड वाटप", "15", "100"},
            {"501", "5", "घरकुल पूर्ण", "14", "20"}, {"502", "5", "घरकुल मंजूर", "10", "25"},
            {"601", "6", "कर वसुली", "32", "100"}, {"602", "6", "पाणीपट्टी वसुली", "32", "100"}};

    /** The officer at the top of the complete officer tree, his own superior: mobile, name, post. */
    static final String[] ROOT_OFFICER = {"9000000000", "Vijay Kulkarni", "Divisional Commissioner"};

    /** A small solid-colour PNG, Base64, for the image fields of master rows. */
    static final String IMAGE = png();

    static String districtName(String id) { return find(DISTRICTS, 0, id, 1); }
    static String talukaName(String id) { return find(TALUKAS, 0, id, 1); }
    static String villageName(String id) { return find(VILLAGES, 0, id, 1); }

    private static String find(String[][] rows, int key, String value, int col) {
        for (String[] r : rows) if (r[key].equals(value)) return r[col];
        return "";
    }

    /**
     * MLA details by type: 1 profile, 2 about, 3 work done, 4 upcoming programmes, 5 photos,
     * 7 Facebook, 8 Twitter, 9 Instagram link. Ids are fixed: MLA number * 100 + row number.
     */
    static List<Map<String, String>> mlaDetails() {
        List<Map<String, String>> out = new ArrayList<>();
        for (int m = 0; m < MLAS.length; m++) {
            String name = MLAS[m][0], mob = MLAS[m][1];
            String place = talukaName(MLAS[m][3]) + ", " + districtName(MLAS[m][2]);
            String v = villageOf(MLAS[m][3]);
            int base = (m + 1) * 100;
            out.add(mla(base + 1, mob, "1", name, "Member of the Legislative Assembly for " + place));
            out.add(mla(base + 2, mob, "2", "About " + name, name + " has served " + place + " since 2019."));
            out.add(mla(base + 3, mob, "3", "Road to " + v, "Road from the taluka office to " + v + " resurfaced."));
            out.add(mla(base + 4, mob, "3", "Water tank at " + v, "New drinking water tank built at " + v + "."));
            out.add(mla(base + 5, mob, "4", "Health camp", "Free health camp at " + v + " on the first Sunday of next month."));
            out.add(mla(base + 6, mob, "7", "Facebook", "https://social.example/facebook/" + mob));
            out.add(mla(base + 7, mob, "8", "Twitter", "https://social.example/twitter/" + mob));
            out.add(mla(base + 8, mob, "9", "Instagram", "https://social.example/instagram/" + mob));
            out.add(mla(base + 9, mob, "5", "Visit to " + v, name + " at the gram sabha of " + v + "."));
            out.add(mla(base + 10, mob, "5", "Taluka office", name + " at the taluka office, " + place + "."));
        }
        return out;
    }

    private static String villageOf(String taluka) {
        for (String[] v : VILLAGES) if (v[2].equals(taluka)) return v[1];
        return "";
    }

    private static Map<String, String> mla(int id, String mob, String type, String heading, String details) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("Id", String.valueOf(id));
        r.put("Createdby", mob);
        r.put("Type", type);
        r.put("Heading", heading);
        r.put("Details", details);
        r.put("Images", Integer.parseInt(type) <= 5 ? IMAGE : "0");
        return r;
    }

    /**
     * Council information (About Panchayat), department GAD/GramPanchayat: one row per Zilla
     * Parishad (officeLevel 10, council and village "NA"), Panchayat Samiti (11, village "NA") and
     * Gram Panchayat (12), as the app's filter sends them. ID is the row number.
     */
    static List<Map<String, String>> councilInfo() {
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] d : DISTRICTS)
            out.add(info(out.size() + 1, "Zilla Parishad " + d[1], "10", d[0], "NA", "NA",
                    "Zilla Parishad " + d[1] + " looks after the rural development of " + d[1] + " district."));
        for (String[] t : TALUKAS)
            out.add(info(out.size() + 1, "Panchayat Samiti " + t[1], "11", t[2], t[0], "NA",
                    "Panchayat Samiti " + t[1] + " serves the villages of " + t[1] + " taluka, " + districtName(t[2]) + " district."));
        for (String[] v : VILLAGES) {
            String dist = find(TALUKAS, 0, v[2], 2);
            out.add(info(out.size() + 1, "Gram Panchayat " + v[1], "12", dist, v[2], v[0],
                    "Gram Panchayat " + v[1] + " in " + talukaName(v[2]) + " taluka runs the village's water supply, roads and sanitation."));
        }
        return out;
    }

    private static Map<String, String> info(int id, String name, String level, String dist, String council,
                                            String village, String text) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("CouncilName", name);
        r.put("Information", text);
        r.put("Departments", "GAD/GramPanchayat");
        r.put("CouncilId", council);
        r.put("ID", String.valueOf(id));
        r.put("DepartmentId", "1");
        r.put("distId", dist);
        r.put("villageId", village);
        r.put("officeLevel", level);
        r.put("image", IMAGE);
        return r;
    }

    private static String png() {
        try {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, new Color(46, 125, 50).getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            return "0";
        }
    }

    private Master() {}
}
