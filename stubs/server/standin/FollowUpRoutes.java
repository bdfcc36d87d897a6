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
import static standin.StandInServer.obj;
import static standin.StandInServer.on;
import static standin.StandInServer.page;
import static standin.StandInServer.pick;
import static standin.StandInServer.s;
import static standin.StandInServer.time;

/**
 * Stand-in routes of the follow-up records: the follow-up type and remove reason pickers, the
 * customers that can be followed, and the follow-up (or recycle bin) submit.
 */
class FollowUpRoutes {

    static void register() {
        String host = StandInServer.WORKBENCH;

        on(WORKBENCH, host, "api-common/follow-up-type", q -> picker(q, "follow_up_types"));
        on(WORKBENCH, host, "api-common/remove-reason", q -> picker(q, "remove_reasons"));

        on(WORKBENCH, host, "api-ding-talk/all-can-follow", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : CustomerRoutes.owned(q.user())) {
                if (!s(c, "contact_name").contains(q.str("keyword")) && !s(c, "customer_name").contains(q.str("keyword"))) continue;
                JsonObject o = pick(c, "contact_name", "follow_up_last_time", "rec");
                String type = s(c, "customer_type");
                o.addProperty("created_at", c.has("created_at") ? time(c.get("created_at").getAsLong()) : "");
                o.addProperty("info_category", type.equals("4") ? "2" : type.equals("5") ? "100" : type.equals("1001") ? s(c, "info_category") : type);
                o.addProperty("is_new", type.equals("1001") ? "1" : "0");
                boolean timeout = type.equals("5") && CustomerRoutes.leftDays(c) < 0
                        || type.equals("1001") && c.has("left_hours") && loadedAt() + (long) (c.get("left_hours").getAsDouble() * CustomerRoutes.HOUR) < System.currentTimeMillis();
                o.addProperty("is_timeout", timeout);
                rows.add(o);
            }
            return obj("customerBeanList", page(rows, q.num("page", 1), q.num("page_size", 10)));
        });

        // 提交跟进记录；is_remove 为 "1" 时把客户放入回收站
        on(WORKBENCH, host, "api-common/customer-follow-up", q -> {
            JsonObject user = q.user();
            JsonObject c = CustomerRoutes.customer(q, user, q.str("rec"));
            boolean remove = q.str("is_remove").equals("1");
            JsonObject type = find(data().getAsJsonArray("follow_up_types"), "id", q.str("follow_up_type_id"));
            JsonObject intend = find(data().getAsJsonArray("intends"), "id", q.str("intend_id"));
            JsonObject reason = find(data().getAsJsonArray("remove_reasons"), "id", q.str("remove_reason_id"));
            if (type == null || intend == null || q.str("business_chance_rec").isEmpty() || q.str("remark").isEmpty()
                    || q.str("follow_up_time").isEmpty() || q.str("next_time").isEmpty() || remove && reason == null)
                throw fail(400, "请填写跟进的必选项");
            if (s(c, "customer_type").equals("5") && CustomerRoutes.leftDays(c) < 0) throw fail(400, "已超时, 不能再跟进");

            // 商机：客户自己的商机，或（从工作台等进入时）业务类型
            JsonObject chance = find(arr(c, "customer_chance_list"), "id", q.str("business_chance_rec"));
            String chanceName = CustomerRoutes.name("business_types",
                    chance != null ? s(chance, "business_type_id") : q.str("business_chance_rec"));
            JsonObject contact = find(arr(c, "customer_contact_list"), "contact_rec", q.str("customer_contact_rec"));
            arr(c, "follow_up_list").add(obj("this_time", q.str("follow_up_time"), "created_by", s(user, "userName"),
                    "created_dept", s(user, "dept"), "contact_name", contact != null ? s(contact, "contact_name") : q.str("contact_name"),
                    "follow_up_type_name", s(type, "name"), "business_chance_name", chanceName, "price", q.str("price"),
                    "remark", remove ? "放入回收站：" + s(reason, "name") + "，" + q.str("remark") : q.str("remark"),
                    "next_time", q.str("next_time")));
            if (remove) {
                c.addProperty("removed", true);
                c.addProperty("remove_reason", s(reason, "name"));
                q.message = "已放入回收站";
                return null;
            }
            c.addProperty("follow_up_last_time", q.str("follow_up_time"));
            c.addProperty("follow_up_next_time", q.str("next_time"));
            c.addProperty("follow_remark", q.str("remark"));
            c.addProperty("intend_id", q.str("intend_id"));
            c.addProperty("status_name", "跟进中");
            // 新分配和公海跟进客户按意向归入优质/精准/潜在；私有、保护客户不变
            String t = s(c, "customer_type");
            if (t.equals("1001") || t.equals("0") || t.equals("3") || t.equals("1")) {
                c.addProperty("customer_type", s(intend, "customer_type"));
                c.addProperty("info_category", s(intend, "customer_type"));
                c.remove("left_hours");
            }
            q.message = "提交成功";
            return null;
        });
    }

    /** With data() holding "refresh_token", the reply carries a newly issued token and the one sent goes stale. */
    private static JsonArray picker(StandInServer.Req q, String list) {
        q.user();
        if (data().has("refresh_token")) {
            JsonObject tokens = data().getAsJsonObject("tokens");
            String fresh = StandInServer.nextId("tok");
            tokens.add(fresh, tokens.remove(q.token));
            q.token = fresh;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray(list)) out.add(pick(e.getAsJsonObject(), "id", "name"));
        return out;
    }
}
