package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.Envelope.WORKBENCH;
import static standin.StandInServer.arr;
import static standin.StandInServer.data;
import static standin.StandInServer.fail;
import static standin.StandInServer.find;
import static standin.StandInServer.loadedAt;
import static standin.StandInServer.nextId;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.on;
import static standin.StandInServer.page;
import static standin.StandInServer.pick;
import static standin.StandInServer.s;
import static standin.StandInServer.time;

/**
 * Stand-in routes of the workbench customer manager: the customer lists by type, the
 * notification pause, the customer detail, protection, contacts with their companies and areas,
 * and business chances with their pickers (business types, intents).
 */
class CustomerRoutes {

    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    static void register() {
        String host = StandInServer.WORKBENCH;

        // 新分配 (customer_type 1001), 跟进列表 (by customer_type 0/3/1), 私有 (4), 保护 (5)
        on(WORKBENCH, host, "api-business-commissioner/allocated-customers-list", q -> list(q, "1001"));
        on(WORKBENCH, host, "api-business-commissioner/follow-up-customers-list", q -> list(q, q.str("customer_type")));
        on(WORKBENCH, host, "api-business-commissioner/private-customers-list", q -> list(q, "4"));
        on(WORKBENCH, host, "api-business-commissioner/customer-protect-list", q -> list(q, "5"));

        on(WORKBENCH, host, "api-business-commissioner/get-pause", q -> {
            JsonObject u = q.user();
            return obj("is_pause", s(u, "is_pause").isEmpty() ? "0" : s(u, "is_pause"));
        });
        on(WORKBENCH, host, "api-business-commissioner/set-pause", q -> {
            JsonObject u = q.user();
            if (!q.str("pause").matches("[01]")) throw fail(400, "参数错误");
            u.addProperty("is_pause", q.str("pause"));
            q.message = "设置成功";
            return null;
        });

        on(WORKBENCH, host, "api-common/customer-detail", q -> detail(customer(q, q.user(), q.str("rec"))));

        // 保护客户：先补法人信息，再判断能否保护，最后保护
        on(WORKBENCH, host, "api-common/edit-customer-base-info", q -> {
            JsonObject c = customer(q, q.user(), q.str("rec"));
            for (String k : new String[]{"legal_person_name", "legal_person_mobile", "legal_person_certid"}) {
                if (q.str(k).isEmpty()) throw fail(400, "请填写保护的必选项");
                c.addProperty(k, q.str(k));
            }
            q.message = "修改成功";
            return null;
        });
        on(WORKBENCH, host, "api-common/is-allow-customer-protect", q -> {
            checkProtect(q.user(), customer(q, q.user(), q.str("rec")));
            q.message = "可以保护该客户。";
            return null;
        });
        on(WORKBENCH, host, "api-common/customer-protect", q -> {
            JsonObject c = customer(q, q.user(), q.str("rec"));
            checkProtect(q.user(), c);
            long days = (System.currentTimeMillis() - loadedAt()) / DAY + data().get("protect_days").getAsLong();
            c.addProperty("customer_type", "5");
            c.addProperty("protect_end_days", days);
            q.message = "保护成功";
            return null;
        });

        on(WORKBENCH, host, "api-common/add-customer-contact", q -> {
            JsonObject c = customer(q, q.user(), q.str("customer_rec"));
            JsonObject contact = obj("contact_rec", nextId("ct"));
            editContact(q, c, contact);
            arr(c, "customer_contact_list").add(contact);
            q.message = "添加成功";
            return null;
        });
        on(WORKBENCH, host, "api-common/edit-customer-contact", q -> {
            JsonObject c = customer(q, q.user(), q.str("customer_rec"));
            JsonObject contact = find(arr(c, "customer_contact_list"), "contact_rec", q.str("contact_rec"));
            if (contact == null) throw fail(400, "联系人不存在");
            editContact(q, c, contact);
            q.message = "修改成功";
            return null;
        });

        on(WORKBENCH, host, "api-common/all-area-list", q -> {
            q.user();
            return obj("children", data().getAsJsonArray("areas"));
        });

        // 商机的公司和联系人下拉
        on(WORKBENCH, host, "api-business-commissioner/customer-contact-company-lists", q -> {
            JsonObject c = customer(q, q.user(), q.str("customer_rec"));
            JsonArray out = new JsonArray();
            for (JsonElement ct : arr(c, "customer_contact_list"))
                for (JsonElement comp : arr(ct.getAsJsonObject(), "company_list")) {
                    String rec = s(comp.getAsJsonObject(), "company_rec");
                    if (find(out, "rec", rec) == null) out.add(obj("id", rec, "name", s(comp.getAsJsonObject(), "company_name"), "rec", rec));
                }
            return out;
        });
        on(WORKBENCH, host, "api-business-commissioner/customer-under-company-user-lists", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : owned(q.user()))
                for (JsonElement ct : arr(c, "customer_contact_list")) {
                    JsonObject o = ct.getAsJsonObject();
                    if (find(arr(o, "company_list"), "company_rec", q.str("company_rec")) != null)
                        out.add(obj("id", s(o, "contact_rec"), "name", s(o, "contact_name"), "rec", s(o, "contact_rec")));
                }
            return out;
        });

        on(WORKBENCH, host, "api-common/business-type", q -> {
            q.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("business_types")) {
                JsonObject t = e.getAsJsonObject();
                boolean leaf = !s(t, "parent_id").equals("0");
                if (q.str("parent_id").equals("all") ? leaf : s(t, "parent_id").equals(q.str("parent_id"))) out.add(pick(t, "id", "name"));
            }
            return out;
        });
        on(WORKBENCH, host, "api-common/intend", q -> {
            q.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("intends")) out.add(pick(e.getAsJsonObject(), "id", "name"));
            return out;
        });

        on(WORKBENCH, host, "api-common/customer-chance-list", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(customer(q, q.user(), q.str("rec")), "customer_chance_list")) {
                JsonObject ch = e.getAsJsonObject();
                out.add(obj("id", s(ch, "id"), "name", name("business_types", s(ch, "business_type_id"))));
            }
            return out;
        });
        on(WORKBENCH, host, "api-common/add-business-chance", q -> {
            JsonObject c = customer(q, q.user(), q.str("rec"));
            JsonObject ch = obj("id", nextId(""), "chance_rec", nextId("ch"), "has_apply_discount", "0",
                    "has_payment_plan", "0", "has_apply_deal", "0", "oa_contractId", "");
            editChance(q, c, ch);
            arr(c, "customer_chance_list").add(ch);
            q.message = "添加成功";
            return null;
        });
        on(WORKBENCH, host, "api-common/edit-business-chance", q -> {
            for (JsonObject c : owned(q.user())) {
                JsonObject ch = find(arr(c, "customer_chance_list"), "chance_rec", q.str("chance_rec"));
                if (ch != null) {
                    editChance(q, c, ch);
                    q.message = "修改成功";
                    return null;
                }
            }
            throw fail(400, "商机不存在");
        });
    }

    // ---- customers ----

    /** The user's customers that are not in the recycle bin. */
    static List<JsonObject> owned(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "owner").equals(s(user, "userId")) && !c.has("removed")) out.add(c);
        }
        return out;
    }

    /** The user's customer of that rec, or a failure. */
    static JsonObject customer(StandInServer.Req q, JsonObject user, String rec) {
        for (JsonObject c : owned(user)) if (s(c, "rec").equals(rec)) return c;
        throw fail(400, "客户不存在");
    }

    /** One page of the user's customers of a type, filtered as the body asks ({list:[...]}). */
    private static JsonObject list(StandInServer.Req q, String type) {
        List<JsonObject> rows = new ArrayList<>();
        String now = now();
        for (JsonObject c : owned(q.user())) {
            if (!s(c, "customer_type").equals(type)) continue;
            if (!matches(q, "intend_id", c) || !matches(q, "city_id", c, "area_city_id") || !matches(q, "county_id", c, "area_county_id")
                    || !matches(q, "consulting_business_id", c)) continue;
            boolean followed = arr(c, "follow_up_list").size() > 0;
            if (q.num("have_followd", 0) == 1 && !followed || q.num("have_followd", 0) == 2 && followed) continue;
            boolean overdue = !s(c, "follow_up_next_time").isEmpty() && s(c, "follow_up_next_time").compareTo(now) < 0;
            if (q.num("overdue_type", 0) == 1 && !overdue || q.num("overdue_type", 0) == 2 && overdue) continue;
            if (!q.str("keyword").isEmpty() && !s(c, "contact_name").contains(q.str("keyword"))
                    && !s(c, "customer_name").contains(q.str("keyword"))) continue;
            rows.add(bean(c));
        }
        JsonArray out = page(rows, q.num("page", 1), q.num("page_size", 10));
        // With data() holding "null_past_end", a page past the end comes without its list, as some servers send it.
        return out.size() == 0 && q.num("page", 1) > 1 && data().has("null_past_end") ? obj() : obj("list", out);
    }

    /** A filter id of 0 or none matches all. */
    private static boolean matches(StandInServer.Req q, String key, JsonObject c, String... field) {
        String v = q.str(key);
        return v.isEmpty() || v.equals("0") || v.equals(s(c, field.length > 0 ? field[0] : key));
    }

    /** A list row (CustomerBean). */
    static JsonObject bean(JsonObject c) {
        JsonObject o = pick(c, "id", "rec", "contact_name", "contact_mobile", "wechat", "qq", "telphone", "email",
                "status_name", "distribution_status_id", "info_category", "follow_remark", "follow_up_last_time",
                "follow_up_next_time", "follow_up_next_time_color", "flow_up_lock_end_time", "remark", "_sort", "qrcode",
                "legal_person_name");
        o.addProperty("consulting_business_name", name("business_types", s(c, "consulting_business_id")));
        o.addProperty("area_name", areaName(s(c, "area_county_id")));
        o.addProperty("intend_name", name("intends", s(c, "intend_id")));
        long deadline = loadedAt() + (long) (c.has("left_hours") ? c.get("left_hours").getAsDouble() * HOUR : 0);
        o.addProperty("left_time", c.has("left_hours") ? String.valueOf((deadline - System.currentTimeMillis()) / 1000) : "");
        o.addProperty("distribution_last_time", c.has("left_hours") ? time(deadline) : "");
        o.addProperty("formatTime", "");
        o.addProperty("left_days", String.valueOf(leftDays(c)));
        return o;
    }

    /** Days left of the protection (negative: timed out); 0 when not protected. */
    static long leftDays(JsonObject c) {
        if (!c.has("protect_end_days")) return 0;
        return Math.floorDiv(loadedAt() + c.get("protect_end_days").getAsLong() * DAY - System.currentTimeMillis(), DAY);
    }

    /** The detail (CustomerInfoData). */
    private static JsonObject detail(JsonObject c) {
        JsonObject o = pick(c, "customer_name", "source_name", "remark", "legal_person_name", "legal_person_mobile",
                "legal_person_certid", "uuid", "no");
        o.addProperty("consulting_business_name", name("business_types", s(c, "consulting_business_id")));
        o.addProperty("area_name", areaName(s(c, "area_county_id")));
        o.addProperty("left_days", String.valueOf(leftDays(c)));
        JsonArray records = new JsonArray();
        JsonArray stored = arr(c, "follow_up_list");
        for (int i = stored.size() - 1; i >= 0; i--) records.add(stored.get(i));
        o.add("follow_up_list", records);
        JsonArray chances = new JsonArray();
        for (JsonElement e : arr(c, "customer_chance_list")) chances.add(chance(c, e.getAsJsonObject()));
        o.add("customer_chance_list", chances);
        JsonArray contacts = new JsonArray();
        for (JsonElement e : arr(c, "customer_contact_list")) contacts.add(contact(e.getAsJsonObject()));
        o.add("customer_contact_list", contacts);
        return o;
    }

    private static void checkProtect(JsonObject user, JsonObject c) {
        if (s(c, "customer_type").equals("5")) throw fail(400, "该客户已在保护期内");
        if (s(c, "legal_person_name").isEmpty() || s(c, "legal_person_mobile").isEmpty() || s(c, "legal_person_certid").isEmpty())
            throw fail(400, "请先完善法人信息");
        int count = 0;
        for (JsonObject o : owned(user)) if (s(o, "customer_type").equals("5") && leftDays(o) >= 0) count++;
        if (count >= data().get("protect_limit").getAsInt()) throw fail(400, "保护客户数量已达上限");
    }

    // ---- contacts ----

    /** A contact (CustomerContactBean) with the area names of its companies. */
    static JsonObject contact(JsonObject ct) {
        JsonObject o = pick(ct, "contact_rec", "contact_name", "contact_mobile", "qq", "wechat", "telphone", "email");
        JsonArray comps = new JsonArray();
        for (JsonElement e : arr(ct, "company_list")) {
            JsonObject comp = pick(e.getAsJsonObject(), "company_rec", "company_name", "area_city_id", "area_county_id");
            String[] area = area(s(comp, "area_county_id"));
            comp.addProperty("area_province_name", area[0]);
            comp.addProperty("area_city_name", area[1]);
            comp.addProperty("area_county_name", area[2]);
            comp.addProperty("area_name", area[0] + area[1] + area[2]);
            comps.add(comp);
        }
        o.add("company_list", comps);
        return o;
    }

    /** Fills a contact from an add/edit body; company_list is [{name, city_id, county_id}]. */
    private static void editContact(StandInServer.Req q, JsonObject customer, JsonObject contact) {
        JsonArray list = q.p.has("company_list") && q.p.get("company_list").isJsonArray() ? q.p.getAsJsonArray("company_list") : new JsonArray();
        if (q.str("contact_name").isEmpty() || list.size() == 0) throw fail(400, "请填写必选项");
        JsonArray comps = new JsonArray();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            if (s(in, "name").isEmpty() || area(s(in, "county_id"))[2].isEmpty()) throw fail(400, "请填写必选项");
            String rec = companyRec(customer, s(in, "name"));
            comps.add(obj("company_rec", rec, "company_name", s(in, "name"), "area_city_id", s(in, "city_id"), "area_county_id", s(in, "county_id")));
        }
        for (String k : new String[]{"contact_name", "contact_mobile", "qq", "wechat", "telphone", "email"}) contact.addProperty(k, q.str(k));
        contact.add("company_list", comps);
    }

    /** The rec of the customer's company of that name, or a new one. */
    private static String companyRec(JsonObject customer, String name) {
        for (JsonElement ct : arr(customer, "customer_contact_list")) {
            JsonObject comp = find(arr(ct.getAsJsonObject(), "company_list"), "company_name", name);
            if (comp != null) return s(comp, "company_rec");
        }
        return nextId("co");
    }

    // ---- business chances ----

    /** A business chance (BusinessChanceBean) with its names and contacts. */
    static JsonObject chance(JsonObject customer, JsonObject ch) {
        JsonObject o = pick(ch, "id", "chance_rec", "business_type_id", "price", "company_rec", "intend_id",
                "has_apply_discount", "has_payment_plan", "has_apply_deal", "oa_contractId");
        o.addProperty("business_type_name", name("business_types", s(ch, "business_type_id")));
        o.addProperty("intend_name", name("intends", s(ch, "intend_id")));
        o.addProperty("customer_contact_company_id", s(ch, "company_rec"));
        String company = "";
        JsonArray contacts = new JsonArray();
        for (JsonElement ct : arr(customer, "customer_contact_list")) {
            JsonObject c = ct.getAsJsonObject();
            JsonObject comp = find(arr(c, "company_list"), "company_rec", s(ch, "company_rec"));
            if (comp != null) company = s(comp, "company_name");
            for (JsonElement rec : arr(ch, "contact_rec_list"))
                if (rec.getAsString().equals(s(c, "contact_rec"))) contacts.add(pick(c, "contact_name", "contact_rec"));
        }
        o.addProperty("contact_company_name", company);
        o.add("contactList", contacts);
        return o;
    }

    /** Fills a chance from an add/edit body. */
    private static void editChance(StandInServer.Req q, JsonObject customer, JsonObject ch) {
        if (find(data().getAsJsonArray("business_types"), "id", q.str("business_type_id")) == null) throw fail(400, "请选择业务类型");
        if (find(data().getAsJsonArray("intends"), "id", q.str("intend_id")) == null) throw fail(400, "请选择客户意向");
        JsonArray recs = q.p.has("contact_rec_list") && q.p.get("contact_rec_list").isJsonArray() ? q.p.getAsJsonArray("contact_rec_list") : new JsonArray();
        JsonArray kept = new JsonArray();
        String company = q.str("contact_company_rec");
        for (JsonElement r : recs) {
            JsonObject ct = find(arr(customer, "customer_contact_list"), "contact_rec", r.getAsString());
            if (ct != null && !kept.contains(r)) kept.add(r);
            // 未带公司时取第一个联系人的公司
            if (ct != null && company.isEmpty() && arr(ct, "company_list").size() > 0)
                company = s(arr(ct, "company_list").get(0).getAsJsonObject(), "company_rec");
        }
        if (kept.size() == 0 && arr(ch, "contact_rec_list").size() == 0) throw fail(400, "请选择联系人");
        if (company.isEmpty()) throw fail(400, "请先选择公司");
        ch.addProperty("business_type_id", q.str("business_type_id"));
        ch.addProperty("intend_id", q.str("intend_id"));
        ch.addProperty("company_rec", company);
        ch.addProperty("price", q.str("price"));
        if (kept.size() > 0) ch.add("contact_rec_list", kept);
    }

    // ---- names ----

    /** The name of an id in a picker list of the data ("business_types", "intends"...). */
    static String name(String list, String id) {
        JsonObject o = find(data().getAsJsonArray(list), "id", id);
        return o == null ? "" : s(o, "name");
    }

    /** Province, city and county names of a county id ("" each when unknown). */
    static String[] area(String countyId) {
        for (JsonElement p : data().getAsJsonArray("areas"))
            for (JsonElement c : arr(p.getAsJsonObject(), "children")) {
                JsonObject county = find(arr(c.getAsJsonObject(), "children"), "id", countyId);
                if (county != null)
                    return new String[]{s(p.getAsJsonObject(), "label"), s(c.getAsJsonObject(), "label"), s(county, "label")};
            }
        return new String[]{"", "", ""};
    }

    static String areaName(String countyId) {
        String[] a = area(countyId);
        return a[0] + a[1] + a[2];
    }
}
