// Stand-in for the app's remote services (test-only): the operations of the stand-in server. It
// keeps what the app sends (in memory), assigns server ids, issues and checks OTPs, and answers
// downloads from the stored records, filtered by what the request sends, plus the master data in
// Master. Callers hold the lock on this class.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Services {

    /** A SOAP result: text (escaped into XResult) or raw XML (D-style rows). */
    record Result(boolean raw, String text) {}

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, List<Map<String, String>>> DB = new LinkedHashMap<>();
    private static final Map<String, Integer> SEQ = new HashMap<>();
    private static final String[] TICKET_STATUS = {"Raised", "In-Process", "Resolved", "Closed"};

    // ---------------------------------------------------------------- store

    private static List<Map<String, String>> all(String collection) {
        return DB.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    private static String nextId(String collection) {
        return String.valueOf(SEQ.merge(collection, 1, Integer::sum));
    }

    private static Map<String, String> rec() {
        return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    private static Map<String, String> find(String collection, Predicate<Map<String, String>> p) {
        for (Map<String, String> r : all(collection)) if (p.test(r)) return r;
        return null;
    }

    private static List<Map<String, String>> select(String collection, Predicate<Map<String, String>> p) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : all(collection)) if (p.test(r)) out.add(r);
        return out;
    }

    /** GET /standin/ lists the collections with their sizes; /standin/NAME returns the records. */
    static String inspect(String name) {
        if (name.isEmpty()) {
            Map<String, Integer> sizes = new LinkedHashMap<>();
            DB.forEach((k, v) -> sizes.put(k, v.size()));
            return GSON.toJson(sizes);
        }
        return GSON.toJson(DB.getOrDefault(name, List.of()));
    }

    // ---------------------------------------------------------------- helpers

    /** The first of the keys that the record holds (keys match ignoring case), else "". */
    private static String v(Map<String, String> m, String... keys) {
        for (String k : keys) {
            String s = m.get(k);
            if (s != null) return s.trim();
        }
        return "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A request value filters only when it is sent; stored and sent values compare ignoring case. */
    private static boolean eq(String stored, String sent) {
        return blank(sent) || (stored != null && stored.trim().equalsIgnoreCase(sent.trim()));
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unesc(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&#39;", "'").replace("&amp;", "&");
    }

    /** Builds an output row: "Out=Src" takes Src's value under the name Out, "Name" keeps the name. */
    private static Map<String, String> pick(Map<String, String> src, String spec) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String s : spec.split(" ")) {
            int eq = s.indexOf('=');
            out.put(eq < 0 ? s : s.substring(0, eq), v(src, eq < 0 ? s : s.substring(eq + 1)));
        }
        return out;
    }

    private static String json(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return GSON.toJson(m);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The objects of a JSON body (an array, or one object), values as text. */
    private static List<Map<String, String>> objects(String body) {
        List<Map<String, String>> out = new ArrayList<>();
        if (blank(body)) return out;
        JsonElement root = JsonParser.parseString(body);
        if (root.isJsonPrimitive()) root = JsonParser.parseString(root.getAsString());
        List<JsonElement> items = new ArrayList<>();
        if (root.isJsonArray()) root.getAsJsonArray().forEach(items::add);
        else items.add(root);
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            Map<String, String> r = rec();
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().entrySet()) {
                JsonElement x = p.getValue();
                if (!x.isJsonNull()) r.put(p.getKey(), x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
            out.add(r);
        }
        return out;
    }

    /** The records of an EData/Data upload: each <Table> with its leaf elements. */
    private static List<Map<String, String>> tables(String xml) {
        List<Map<String, String>> out = new ArrayList<>();
        if (xml == null) return out;
        Matcher t = Pattern.compile("<Table(?:\\s[^>]*)?>(.*?)</Table>", Pattern.DOTALL).matcher(xml);
        Pattern leaf = Pattern.compile("<(\\w+)(?:\\s[^>]*)?(?:/>|>(.*?)</\\1>)", Pattern.DOTALL);
        while (t.find()) {
            Map<String, String> r = rec();
            Matcher f = leaf.matcher(t.group(1));
            while (f.find()) r.put(f.group(1), f.group(2) == null ? "" : unesc(f.group(2)).trim());
            out.add(r);
        }
        return out;
    }

    /** D-style result: real <Table> rows, or a status element when there are none. */
    private static Result rows(List<Map<String, String>> rows, String noneCode) {
        StringBuilder sb = new StringBuilder("<NewDataSet>");
        for (Map<String, String> r : rows) {
            sb.append("<Table>");
            r.forEach((k, val) -> sb.append('<').append(k).append('>').append(esc(val)).append("</").append(k).append('>'));
            sb.append("</Table>");
        }
        if (rows.isEmpty() && noneCode != null) sb.append("<Table1><NewRecord>").append(noneCode).append("</NewRecord></Table1>");
        return new Result(true, sb.append("</NewDataSet>").toString());
    }

    private static Result text(String s) {
        return new Result(false, s);
    }

    // ---------------------------------------------------------------- SOAP

    /** Keeps each SOAP call's operation and whether it came over HTTPS ("soapCalls"). */
    static void called(String op, boolean https) {
        Map<String, String> r = rec();
        r.put("Operation", op);
        r.put("Https", String.valueOf(https));
        all("soapCalls").add(r);
    }

    static Result soap(String op, Map<String, String> p) {
        switch (op) {
            case "Registration": return text(register(p));
            case "InsertandSendOtpRoleWise": return text(sendOtp(p));
            case "CheckAllAppOtp": return text(checkOtp(p));
            case "DownloadCouncil": return councils(p);
            case "DownloadAboutCouncil": return councilInfo(p);
            case "InsertComplaints": return text(upload("complaints", p));
            case "InsertEmployee": return text(upload("employees", p));
            case "InsertSchedule": return text(upload("schedules", p));
            case "InsertNews": return text(upload("news", p));
            case "InsertMember": return text(upload("members", p));
            case "InsertMemberWork": return text(upload("memberWork", p));
            case "InsertEnquiry": return text(upload("enquiries", p));
            case "InsertSuggestions": return text(upload("suggestions", p));
            case "DownloadEmployee":
                return rows(download("employees", r -> eq(v(r, "Department"), p.get("Department"))
                                && eq(v(r, "Council"), p.get("Council")) && place(r, p) && newer(r, p.get("serverid")),
                        "Department EmpMobileNo RefMobileNo WardNo Name Designation ImageStr Council distId villageId officeLevel EID=ServerId"), "105");
            case "DownloadMember":
                return rows(download("members", r -> eq(v(r, "Samiti"), p.get("samiti"))
                                && eq(v(r, "Council"), p.get("Council")) && place(r, p) && newer(r, p.get("serverid")),
                        "Samiti MembMobNo Name Designation RefMobileNo ImageStr Council distId villageId officeLevel MID=ServerId"), null);
            case "DownloadmemberWorkData":
                return rows(download("memberWork", r -> eq(v(r, "CNPId"), p.get("CId")) && place(r, p)
                                && newer(r, p.get("LastServerId")),
                        "FirstName LastName MobileNo WorkHeading WorkDetails Image=ImageStr CNPId distId officeLevel villageId WardNo CMemWorkId=ServerId"), null);
            case "DownloadSchedule":
                return rows(download("schedules", r -> eq(v(r, "TypeOfSchedule"), p.get("typeofschedule"))
                                && eq(v(r, "Council"), p.get("Council")) && place(r, p) && newer(r, p.get("serverid")),
                        "TypeOfSchedule Topic Date Time Day AreaName Details Council distID=DistId villageId=VillageId officeLevel mobNo ID=ServerId"), null);
            case "DownloadNewsTopicWise": {
                String dept = p.containsKey("deptName") ? p.get("deptName") : p.get("Department");
                return rows(download("news", r -> eq(v(r, "Topic"), p.get("Topic")) && eq(v(r, "Department"), dept)
                                && eq(v(r, "council"), p.get("council")) && eq(v(r, "District"), p.get("distId"))
                                && eq(v(r, "villageId"), p.get("villageId")) && eq(v(r, "officeLevel"), p.get("officeLevel"))
                                && newer(r, p.get("serverId")),
                        "NID=ServerId Topic Department Title LastDate RadiobtnStatus Details State mobileNo council District villageId officeLevel"), "106");
            }
            case "AddJunior": return text(addJuniors(p.get("jsonString")));
            case "UpdateStatus": return text(juniorStatus(p.get("updtjsonString")));
            case "DownloadAddJunoir": return text(juniors(p));
            case "FCMRegistration": {
                Map<String, String> r = rec();
                r.putAll(p);
                r.put("ServerId", nextId("fcm"));
                all("fcm").add(r);
                return text("1");
            }
            default: return null;
        }
    }

    private static boolean place(Map<String, String> r, Map<String, String> p) {
        return eq(v(r, "distId"), p.get("distId")) && eq(v(r, "villageId"), p.get("villageId"))
                && eq(v(r, "officeLevel"), p.get("officeLevel"));
    }

    private static boolean newer(Map<String, String> r, String lastServerId) {
        return num(v(r, "ServerId")) > num(lastServerId == null ? "0" : lastServerId);
    }

    private static List<Map<String, String>> download(String collection, Predicate<Map<String, String>> filter, String spec) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : select(collection, filter)) out.add(pick(r, spec));
        return out;
    }

    private static String register(Map<String, String> p) {
        String mob = v(p, "AppMobileNo");
        if (mob.isEmpty()) return "0";
        Map<String, String> r = find("registrations", x -> v(x, "AppMobileNo").equals(mob));
        if (r == null) {
            r = rec();
            r.put("ServerId", nextId("registrations"));
            all("registrations").add(r);
        }
        r.putAll(p);
        r.put("RegisteredOn", now());
        return "1";
    }

    private static Map<String, String> otpRecord(String mob) {
        return find("otps", x -> v(x, "mobile").equals(mob));
    }

    /** "1" a new OTP is sent, "3" a new OTP on a repeat request, "2" the number is already verified. */
    private static String sendOtp(Map<String, String> p) {
        String mob = v(p, "usrMobile");
        if (mob.isEmpty()) return "0";
        Map<String, String> r = otpRecord(mob);
        if (r != null && "1".equals(r.get("verified"))) return "2";
        boolean repeat = r != null;
        if (r == null) {
            r = rec();
            r.put("mobile", mob);
            r.put("verified", "0");
            all("otps").add(r);
        }
        r.put("otp", String.format("%04d", RANDOM.nextInt(10000)));
        r.put("refMobile", v(p, "refMobile"));
        r.put("imeiNumber", v(p, "imeiNumber"));
        r.put("UserType", v(p, "UserType"));
        r.put("issued", String.valueOf(num(v(r, "issued")) + 1));
        r.put("issuedOn", now());
        return repeat ? "3" : "1";
    }

    private static String checkOtp(Map<String, String> p) {
        Map<String, String> r = otpRecord(v(p, "usrMobile"));
        if (r == null || v(p, "otpValue").isEmpty() || !v(p, "otpValue").equals(r.get("otp"))) return "0";
        r.put("verified", "1");
        r.put("verifiedOn", now());
        return "1";
    }

    private static Result councils(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        if (eq(Master.STATE_ID, p.get("Sid"))) {
            for (String[] t : Master.TALUKAS) {
                if (!eq(t[2], p.get("Did"))) continue;
                Map<String, String> r = new LinkedHashMap<>();
                r.put("State", Master.STATE_ID);
                r.put("District", t[2]);
                r.put("Council", t[1]);
                r.put("ID", t[0]);
                out.add(r);
            }
        }
        return rows(out, null);
    }

    private static Result councilInfo(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : Master.councilInfo()) {
            if (eq(r.get("distId"), p.get("distId")) && eq(r.get("CouncilId"), p.get("council"))
                    && eq(r.get("villageId"), p.get("villageId")) && eq(r.get("officeLevel"), p.get("officeLevel"))
                    && eq(r.get("Departments"), p.get("deptid")) && num(r.get("ID")) > num(v(p, "ServerId"))) out.add(r);
        }
        return rows(out, "106");
    }

    /**
     * Stores the <Table> records of the XML property. A record sent again (same ServerId, or same
     * AppPK_Id from the same mobile) is updated and keeps its server id. Reply
     * "serverId*AppPK_Id#…", or "0" when nothing was sent.
     */
    private static String upload(String collection, Map<String, String> p) {
        String xml = null;
        for (String s : p.values()) if (s != null && s.contains("<Table")) xml = s;
        List<String> done = new ArrayList<>();
        for (Map<String, String> row : tables(xml)) {
            String sid = v(row, "ServerId"), local = v(row, "AppPK_Id"), owner = owner(row);
            Map<String, String> r = num(sid) > 0 ? find(collection, x -> v(x, "ServerId").equals(sid)) : null;
            if (r == null && !local.isEmpty())
                r = find(collection, x -> v(x, "AppPK_Id").equals(local) && owner(x).equals(owner));
            if (r == null) {
                r = rec();
                r.put("ServerId", nextId(collection));
                r.put("CurrentDate", now());
                if (collection.equals("complaints") && blank(row.get("Status1"))) row.put("Status1", "46");
                all(collection).add(r);
            } else {
                row.remove("Status1");
            }
            row.remove("ServerId");
            r.putAll(row);
            done.add(r.get("ServerId") + "*" + local);
        }
        return done.isEmpty() ? "0" : String.join("#", done);
    }

    /** The mobile number of whoever uploaded the record. */
    private static String owner(Map<String, String> r) {
        return v(r, "mobileNo", "mobNo", "RefMobileNo");
    }

    // ---------------------------------------------------------------- juniors

    private static String addJuniors(String body) {
        List<String> done = new ArrayList<>();
        for (Map<String, String> j : objects(body)) {
            String sid = v(j, "SERVERID");
            Map<String, String> r = num(sid) > 0 ? find("juniors", x -> v(x, "ServerId").equals(sid)) : null;
            if (r == null)
                r = find("juniors", x -> v(x, "AppMobileNo").equals(v(j, "AppMobileNo"))
                        && v(x, "UserMobile").equals(v(j, "UserMobile")) && v(x, "TYPE").equalsIgnoreCase(v(j, "TYPE")));
            if (r == null) {
                r = rec();
                r.put("ServerId", nextId("juniors"));
                all("juniors").add(r);
            }
            j.remove("SERVERID");
            r.putAll(j);
            r.put("ModifyDate", now());
            r.put("UpdatedBy", v(j, "AppMobileNo"));
            done.add(r.get("ServerId") + "*" + v(j, "id"));
        }
        return done.isEmpty() ? "0" : String.join("#", done);
    }

    private static String juniorStatus(String body) {
        List<String> done = new ArrayList<>();
        for (Map<String, String> j : objects(body)) {
            Map<String, String> r = find("juniors", x -> v(x, "ServerId").equals(v(j, "id")));
            if (r == null) continue;
            r.put("ACTIVE", v(j, "ACTIVE"));
            r.put("ModifyDate", now());
            done.add(r.get("ServerId") + "*" + v(j, "ACTIVE"));
        }
        return done.isEmpty() ? "0" : String.join("#", done);
    }

    private static String juniors(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : select("juniors", x -> v(x, "AppMobileNo").equals(v(p, "AppMobileNo"))
                && eq(v(x, "TYPE"), p.get("keyword")))) {
            out.add(pick(r, "id=ServerId APPMOBILENO=AppMobileNo USERMOBILE=UserMobile IMEI ModifyDate TYPE USERNAME=UserName ACTIVE UpdatedBy"));
        }
        return GSON.toJson(out);
    }

    /**
     * The officer's juniors, their juniors and so on; the parent is the number that added them.
     * Root "0" asks for the complete tree, from every number that added juniors, headed by the
     * root officer.
     */
    private static String tree(String root) {
        List<Map<String, String>> out = new ArrayList<>();
        if (root.equals("0")) {
            String[] o = Master.ROOT_OFFICER;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("ChildMobileNumber", o[0]);
            r.put("ChildName", o[1]);
            r.put("ParentMobileNumber", o[0]);
            r.put("ParentName", o[1]);
            r.put("RoleId", "1");
            r.put("RoleName", "Officer/Staff");
            r.put("Post", o[2]);
            r.put("IsActive", "1");
            out.add(r);
        }
        List<String> roots = root.equals("0") ? all("juniors").stream().map(x -> v(x, "AppMobileNo")).distinct().toList() : List.of(root);
        Deque<String> queue = new ArrayDeque<>(roots);
        Set<String> seen = new HashSet<>(roots);
        while (!queue.isEmpty()) {
            String parent = queue.poll();
            for (Map<String, String> j : select("juniors", x -> v(x, "AppMobileNo").equals(parent))) {
                String child = v(j, "UserMobile");
                Map<String, String> reg = find("registrations", x -> v(x, "AppMobileNo").equals(child));
                Map<String, String> r = new LinkedHashMap<>();
                r.put("ChildMobileNumber", child);
                r.put("ChildName", v(j, "UserName"));
                r.put("ParentMobileNumber", parent);
                r.put("ParentName", nameOf(parent));
                String roleId = v(j, "ROLESID");
                r.put("RoleId", !roleId.isEmpty() ? roleId : reg != null ? v(reg, "Role_Id") : "0");
                String role = v(j, "ROLES");
                r.put("RoleName", !role.isEmpty() ? role : v(j, "TYPE"));
                r.put("Post", v(j, "TYPE"));
                r.put("DistrictId", v(j, "DISTID"));
                r.put("DistrictName", Master.districtName(v(j, "DISTID")));
                r.put("LocalBodyId", v(j, "tlkID"));
                r.put("LocalBodyName", Master.talukaName(v(j, "tlkID")));
                r.put("LookingAfterId", v(j, "villageId"));
                r.put("LookingAfterName", Master.villageName(v(j, "villageId")));
                r.put("IsActive", v(j, "ACTIVE").equalsIgnoreCase("Active") ? "1" : "0");
                out.add(r);
                if (seen.add(child)) queue.add(child);
            }
        }
        return json("DownloadTreeDataResult", out);
    }

    private static String nameOf(String mob) {
        Map<String, String> reg = find("registrations", x -> v(x, "AppMobileNo").equals(mob));
        if (reg != null) return (v(reg, "firstName") + " " + v(reg, "lastName")).trim();
        Map<String, String> j = find("juniors", x -> v(x, "UserMobile").equals(mob));
        return j != null ? v(j, "UserName") : "";
    }

    // ---------------------------------------------------------------- JSON

    static String json(String op, Map<String, String> q, String body) {
        switch (op) {
            case "GetVillageList": {
                List<Object> out = new ArrayList<>();
                for (String[] vl : Master.VILLAGES)
                    if (vl[2].equals(v(q, "taluka")))
                        out.add(obj("villageid", vl[0], "villagename", vl[1], "talukaid", vl[2], "talukaname", Master.talukaName(vl[2])));
                if (out.isEmpty()) out.add(obj("NotFound", "107"));
                return json("GetVillageListResult", out);
            }
            case "DownloadMLAList": {
                List<Object> out = new ArrayList<>();
                for (String[] m : Master.MLAS)
                    if (eq(m[2], q.get("DistrictId")) && (num(v(q, "TalukaId")) == 0 || m[3].equals(v(q, "TalukaId"))))
                        out.add(obj("Error", "0", "NotFound", "0", "GramsevakName", m[0], "MobileNo", m[1]));
                if (out.isEmpty()) out.add(obj("Error", "0", "NotFound", "107"));
                return json("DownloadMLAListResult", out);
            }
            case "DownloadMLADetailsTypeWise": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> d : Master.mlaDetails())
                    if (d.get("Type").equals(v(q, "Type")) && d.get("Createdby").equals(v(q, "MobileNo"))
                            && num(d.get("Id")) > num(v(q, "Id"))) {
                        Map<String, Object> r = obj("Error", "0", "NotFound", "0");
                        r.putAll(d);
                        out.add(r);
                    }
                if (out.isEmpty()) out.add(obj("Error", "0", "NotFound", "107"));
                return json("DownloadMLADetailsTypeWiseResult", out);
            }
            case "get": return tree(v(q, "seriorMobNo").replace("'", "").replace("\"", ""));
            case "SendNotificationFCMNew": {
                List<String> to = new ArrayList<>(), delivered = new ArrayList<>();
                for (String m : v(q, "userMobileNo").split("\\*")) if (!blank(m)) to.add(m.trim());
                for (String m : to) if (find("fcm", x -> v(x, "fcmRegMobNo", "memberMobNo").equals(m)) != null) delivered.add(m);
                if (to.isEmpty()) return json("SendNotificationFCMNewResult", "105");
                Map<String, String> r = rec();
                r.put("ServerId", nextId("notifications"));
                r.put("userMobileNo", String.join("*", to));
                r.put("msg", v(q, "msg"));
                r.put("registeredRecipients", String.join("*", delivered));
                r.put("SentOn", now());
                all("notifications").add(r);
                return json("SendNotificationFCMNewResult", "106");
            }
            case "FcmRegistrationMyPalika": {
                for (Map<String, String> f : objects(body)) {
                    Map<String, String> r = find("fcm", x -> v(x, "fcmRegMobNo").equals(v(f, "fcmRegMobNo")));
                    if (r == null) {
                        r = rec();
                        r.put("ServerId", nextId("fcm"));
                        all("fcm").add(r);
                    }
                    r.putAll(f);
                }
                return json("FcmRegistrationMyPalikaResult", "1");
            }
            case "UploadFeedBack": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> f : objects(body)) {
                    f.put("ServerId", nextId("feedback"));
                    all("feedback").add(f);
                    out.add(obj("LocalId", v(f, "Id"), "ServerId", f.get("ServerId")));
                }
                return json("UploadFeedBackResult", out);
            }
            case "UploadSamitiMember": {
                List<String> done = new ArrayList<>();
                for (Map<String, String> m : objects(body)) {
                    String sid = v(m, "ServerId");
                    Map<String, String> r = num(sid) > 0 ? find("samitiMembers", x -> v(x, "ServerId").equals(sid)) : null;
                    if (r == null)
                        r = find("samitiMembers", x -> v(x, "MobileNo").equals(v(m, "MobileNo"))
                                && v(x, "Samiti").equals(v(m, "Samiti")) && v(x, "OfficeLevel").equals(v(m, "OfficeLevel")));
                    if (r == null) {
                        r = rec();
                        r.put("ServerId", nextId("samitiMembers"));
                        all("samitiMembers").add(r);
                    }
                    m.remove("ServerId");
                    r.putAll(m);
                    done.add(v(m, "Id") + "*" + r.get("ServerId"));
                }
                return json("UploadSamitiMemberResult", List.of(obj("Strings", done.isEmpty() ? "" : String.join("#", done) + "#",
                        "Error", done.isEmpty() ? "105" : "0")));
            }
            case "DownloadComplaints": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> c : select("complaints", x -> eq(v(x, "Council"), q.get("council"))
                        && eq(v(x, "District"), q.get("distId")) && eq(v(x, "villageId"), q.get("villageId"))
                        && eq(v(x, "officeLevel"), q.get("officeLevel")) && eq(v(x, "Department"), q.get("dept"))
                        && newer(x, q.get("serverId"))))
                    out.add(pick(c, "ComplaintID=ServerId ComplaintName=Complaints Councipal=Council Department District "
                            + "Images=ImageStr MobileNo Role Subject officeLevel villageId CurrentDate Status1"));
                return json("DownloadComplaintsResult", out);
            }
            case "UpdateTicketStatus": return ticketStatus(body);
            case "UploadTicketRemark": return ticketRemarks(body);
            case "DownloadTicketLog": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> l : select("ticketLogs", x -> v(x, "TokenId").equals(v(q, "TicketId"))))
                    out.add(pick(l, "TokenId LogDetails InsertDate"));
                if (out.isEmpty()) out.add(obj("NotFound", "107"));
                return json("DownloadTicketLogResult", out);
            }
            case "DownloadFieldItem": {
                List<Object> out = new ArrayList<>();
                for (String[] f : Master.FIELD_ITEMS) out.add(obj("FieldName", f[1], "FserverId", f[0], "Marks", f[2]));
                return json("DownloadFieldItemResult", out);
            }
            case "DownloadFieldValue": {
                List<Object> out = new ArrayList<>();
                for (String[] f : Master.FIELD_VALUES)
                    out.add(obj("FieldItemValue", f[2], "FserverId", f[1], "Marks", f[3], "MserverId", f[0]));
                return json("DownloadFieldValueResult", out);
            }
            case "DownloadPrashaskiySpardhaDetails": return spardhaDetails(q);
            case "UploadPrashaskiySpardhaDetails": return spardhaUpload(body);
            case "UploadReportFormat": return reportUpload("reportFormats", "ReportFormat_id", body, "UploadReportFormatResult", "Strings");
            case "UploadReportField": return reportUpload("reportFields", "ReportField_Id", body, "UploadReportFieldResult", "Strings");
            case "UploadItemMaster": return reportUpload("reportItems", "ImId", body, "UploadItemMasterResult", "strings");
            case "UploadReportIdValues": return reportUpload("reportValues", null, body, "UploadReportIdValuesResult", "Strings");
            case "DownloadReportFormat": return formats(q, false, "DownloadReportFormatResult");
            case "DownloadReportFormatActive": return formats(q, true, "DownloadReportFormatActiveResult");
            case "UpdateReportFormatNew": return formatStatus(q);
            case "DownloadReportFieldNew": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> f : select("reportFields", x -> v(x, "Report_Name").equals(v(q, "Report_Name"))
                        && eq(v(x, "distId"), q.get("DistId")))) {
                    long id = num(f.get("ServerId"));
                    out.add(obj("Report_Name", v(f, "Report_Name"), "ReportField_Id", id, "Field_Name", v(f, "Field_Name"),
                            "Field_Type", v(f, "Field_Type"), "Hint", v(f, "Hint"), "Role", num(v(f, "ROLE")),
                            "Image", v(f, "Image"), "Latlong", v(f, "Latlong"), "AppMobileNo", v(f, "AppMobileNo"),
                            "BlockId", v(f, "blockId"), "DistId", v(f, "distId"), "FieldServerId", id, "FGroup", v(f, "FGroup")));
                }
                return json("DownloadReportFieldNewResult", out);
            }
            case "DownloadItemMaster": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> i : select("reportItems", x -> v(x, "ImReport").equals(v(q, "ImReport"))
                        && eq(v(x, "DistId"), q.get("DistId")))) {
                    long id = num(i.get("ServerId"));
                    out.add(obj("AppMobileNo", v(i, "AppMobileNo"), "ImId", id, "ImValue", v(i, "ImValue"),
                            "ImReport", v(i, "ImReport"), "ImField", v(i, "ImField"), "ImServerId", id,
                            "Role", num(v(i, "Role")), "BlockId", v(i, "BlockId"), "DistId", v(i, "DistId")));
                }
                return json("DownloadItemMasterResult", out);
            }
            case "DownloadReportIdValueNew": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> r : select("reportValues", x -> v(x, "Report_Name").equals(v(q, "Report_Name"))
                        && eq(v(x, "DistId"), q.get("DistId")) && eq(v(x, "BlockId"), q.get("BlockId")))) {
                    Map<String, Object> o = new LinkedHashMap<>(pick(r, "Report_Name Role AppMobileNo DistId BlockId Name Village FGroup Image Latitude Longitude Id=ServerId FormId"));
                    for (int i = 1; i <= 15; i++) {
                        o.put("Field" + i + "Id", v(r, "Field" + i + "Id"));
                        o.put("Field" + i, v(r, "Field" + i));
                    }
                    o.put("NotFound", "0");
                    o.put("Error", "0");
                    out.add(o);
                }
                if (out.isEmpty()) {
                    Map<String, Object> o = new LinkedHashMap<>(pick(rec(), "Report_Name Role AppMobileNo DistId BlockId Name Village FGroup Image Latitude Longitude Id FormId"));
                    for (int i = 1; i <= 15; i++) {
                        o.put("Field" + i + "Id", "");
                        o.put("Field" + i, "");
                    }
                    o.put("NotFound", "107");
                    o.put("Error", "0");
                    out.add(o);
                }
                return json("DownloadReportIdValueNewResult", out);
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- tickets (complaints)

    /** Moves each ticket to its next status (46 Raised, 47 In-Process, 48 Resolved, 49 Closed) and logs it. */
    private static String ticketStatus(String body) {
        List<String> done = new ArrayList<>();
        for (Map<String, String> t : objects(body)) {
            String id = v(t, "serverid", "ServerId", "TicketId");
            Map<String, String> c = find("complaints", x -> v(x, "ServerId").equals(id));
            if (c == null) continue;
            long from = num(v(c, "Status1"));
            if (from < 46) from = 46;
            if (from >= 49) continue;
            c.put("Status1", String.valueOf(from + 1));
            log(id, "Status changed from " + TICKET_STATUS[(int) from - 46] + " to " + TICKET_STATUS[(int) from - 45]
                    + " by " + v(t, "mobNo", "MobileNo"), v(t, "mobNo", "MobileNo"));
            done.add(id + "*" + (from + 1));
        }
        return json("UpdateTicketStatusResult", List.of(obj("Strings", done.isEmpty() ? "" : String.join("#", done) + "#",
                "Error", done.isEmpty() ? "105" : "0")));
    }

    /** Stores each remark as a log entry of its ticket; reply "localId*logServerId#". */
    private static String ticketRemarks(String body) {
        List<String> done = new ArrayList<>();
        for (Map<String, String> t : objects(body)) {
            String id = v(t, "serverid", "ServerId", "TicketId", "TId");
            if (find("complaints", x -> v(x, "ServerId").equals(id)) == null) continue;
            String name = v(t, "name");
            String text = v(t, "remarks", "remark");
            Map<String, String> l = log(id, text, v(t, "mobNo", "MobileNo"));
            l.put("Role", v(t, "role"));
            l.put("RoleId", v(t, "roleid"));
            l.put("Name", name);
            l.put("Date", v(t, "sysdate"));
            String local = v(t, "id");
            done.add((local.isEmpty() ? id : local) + "*" + l.get("ServerId"));
        }
        return json("UploadTicketRemarkResult", List.of(obj("Strings", done.isEmpty() ? "" : String.join("#", done) + "#",
                "Error", done.isEmpty() ? "105" : "0")));
    }

    private static Map<String, String> log(String ticket, String text, String mob) {
        Map<String, String> l = rec();
        l.put("ServerId", nextId("ticketLogs"));
        l.put("TokenId", ticket);
        l.put("LogDetails", text);
        l.put("InsertDate", now());
        l.put("MobileNo", mob);
        all("ticketLogs").add(l);
        return l;
    }

    // ---------------------------------------------------------------- competition (spardha)

    /**
     * One row per competition sub item for the village and month: target from Master, counts as
     * last uploaded. Village ids compare as numbers, as the numeric column they are stored in.
     */
    private static String spardhaDetails(Map<String, String> q) {
        String[] date = v(q, "Date").split("[/-]");
        String month = date.length > 1 ? date[1] : "";
        List<Object> out = new ArrayList<>();
        for (String[] f : Master.FIELD_VALUES) {
            Map<String, String> up = find("spardha", x -> num(v(x, "VillageId")) == num(v(q, "VillageId"))
                    && num(v(x, "Month")) == num(month) && v(x, "SubFieldId").equals(f[0]));
            Map<String, String> u = up != null ? up : rec();
            String sid = up != null ? up.get("ServerId") : "0";
            out.add(obj("CreatedBy", up != null ? v(u, "CreatedBy") : v(q, "MobileNo"), "CreatedDate", v(u, "CreatedDate"),
                    "DistrictId", v(q, "DistrictId"), "Id", sid, "Marks", f[3],
                    "MarksObtained", up != null ? v(u, "MarksObtained") : "0", "MasterFieldId", f[1],
                    "ModifiedDate", v(u, "ModifiedDate"), "Modifiedby", v(u, "Modifiedby"), "Month", month,
                    "Percentage", up != null ? v(u, "Percentage") : "0", "SadhyaCount", up != null ? v(u, "SadhyaCount") : "0",
                    "ServerId", sid, "Status", "1", "SubFieldId", f[0], "TalukaID", v(q, "TalukaID"),
                    "UhishtaCount", f[4], "VillageId", v(q, "VillageId")));
        }
        return json("DownloadPrashaskiySpardhaDetailsResult", out);
    }

    private static String spardhaUpload(String body) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> s : objects(body)) {
            Map<String, String> r = find("spardha", x -> num(v(x, "VillageId")) == num(v(s, "VillageId"))
                    && num(v(x, "Month")) == num(v(s, "Month")) && v(x, "SubFieldId").equals(v(s, "SubFieldId")));
            if (r == null) {
                r = rec();
                r.put("ServerId", nextId("spardha"));
                all("spardha").add(r);
            } else {
                r.put("ModifiedDate", now());
                r.put("Modifiedby", v(s, "CreatedBy"));
            }
            s.remove("ServerId");
            r.putAll(s);
            out.add(obj("LocalId", v(s, "Id"), "ServerId", r.get("ServerId")));
        }
        return json("UploadPrashaskiySpardhaDetailsResult", out);
    }

    // ---------------------------------------------------------------- dynamic reports

    /**
     * Stores report formats, fields, spinner values or filled values. One sent again (its ServerId,
     * or the same local id from the same mobile) is updated. Reply "localId*serverId#…".
     */
    private static String reportUpload(String collection, String localKey, String body, String result, String stringsKey) {
        List<String> done = new ArrayList<>();
        for (Map<String, String> x : objects(body)) {
            String sid = v(x, "ServerId"), local = localKey == null ? v(x, "Id") : v(x, localKey);
            Map<String, String> r = num(sid) > 0 ? find(collection, y -> v(y, "ServerId").equals(sid)) : null;
            if (r == null && localKey != null)
                r = find(collection, y -> v(y, localKey).equals(local) && v(y, "AppMobileNo").equals(v(x, "AppMobileNo")));
            if (r == null) {
                r = rec();
                r.put("ServerId", nextId(collection));
                if (collection.equals("reportFormats")) r.put("Status", "0");
                all(collection).add(r);
            }
            x.remove("ServerId");
            if (blank(x.get("Status"))) x.remove("Status");
            r.putAll(x);
            done.add(local + "*" + r.get("ServerId"));
        }
        return json(result, List.of(obj(stringsKey, done.isEmpty() ? "" : String.join("#", done) + "#",
                "Error", done.isEmpty() ? "105" : "0")));
    }

    /** Formats of the district, office level (BlockId) and department ("All" = every department). */
    private static String formats(Map<String, String> q, boolean activeOnly, String result) {
        List<Object> out = new ArrayList<>();
        String dept = v(q, "Department").equalsIgnoreCase("All") ? "" : v(q, "Department");
        for (Map<String, String> f : select("reportFormats", x -> eq(v(x, "DistId"), q.get("DistId"))
                && eq(v(x, "BlockId"), q.get("BlockId")) && eq(v(x, "Department"), dept)
                && (!activeOnly || v(x, "Status").equals("1"))))
            out.add(format(f, "0"));
        if (out.isEmpty()) {
            // the not-found row still has full dates: the app cuts every StartDate/LastDate to 10 chars
            Map<String, String> none = rec();
            none.put("StartDate", "0001-01-01T00:00:00");
            none.put("LastDate", "0001-01-01T00:00:00");
            out.add(format(none, "107"));
        }
        return json(result, out);
    }

    private static Map<String, Object> format(Map<String, String> f, String notFound) {
        return obj("Report_Name", v(f, "Report_Name"), "Report_Type", v(f, "Report_Type"), "AppMobileNo", v(f, "AppMobileNo"),
                "BlockId", v(f, "BlockId"), "DistId", v(f, "DistId"), "Department", v(f, "Department"),
                "ReportFormat_id", num(v(f, "ReportFormat_id")), "StartDate", v(f, "StartDate"), "LastDate", v(f, "LastDate"),
                "Status", v(f, "Status"), "ServerId", num(v(f, "ServerId")), "Role", num(v(f, "Role")),
                "NotFound", notFound, "Error", "0");
    }

    /** Sets the Status of the format the creator names by its local ReportFormat_id (or by server id). */
    private static String formatStatus(Map<String, String> q) {
        String id = v(q, "ReportFormat_id"), status = v(q, "Status");
        Map<String, String> f = find("reportFormats", x -> v(x, "ReportFormat_id").equals(id)
                && v(x, "AppMobileNo").equals(v(q, "AppMobileNo")));
        if (f == null) f = find("reportFormats", x -> v(x, "ServerId").equals(id));
        if (f == null || status.isEmpty())
            return json("UpdateReportFormatNewResult", List.of(obj("strings", "", "Error", "105")));
        f.put("Status", status);
        return json("UpdateReportFormatNewResult",
                List.of(obj("strings", id + "*" + f.get("ServerId") + "*" + status + "#", "Error", "0")));
    }

    private Services() {}
}
