package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.StandInServer.Envelope.WORKBENCH;
import static standin.StandInServer.Envelope.WORK_ORDER;
import static standin.StandInServer.arr;
import static standin.StandInServer.data;
import static standin.StandInServer.fail;
import static standin.StandInServer.fileUrl;
import static standin.StandInServer.find;
import static standin.StandInServer.obj;
import static standin.StandInServer.on;
import static standin.StandInServer.pick;
import static standin.StandInServer.s;

/**
 * Stand-in routes of the work orders: roles (jurisdictions), my work orders by state, service
 * progress, the order search with its history (platform host, admin/workOrde/*), and the form
 * posts of the order tabs on crm.example (proxy-base-info and the business-info paths).
 */
class OrderRoutes {

    /** Business type of a work order -> the business-info path that answers it (Constant). */
    static final Map<String, String> BUSINESS_PATHS = new LinkedHashMap<>();

    static {
        String[][] paths = {
                {"business_type_1", "api-common/order-detail-reg-and-bookkeep"}, {"business_type_2", "api-common/enterprise-register"},
                {"business_type_3", "api-common/bookkeep"}, {"business_type_4", "api-common/commercial-cancellation"},
                {"business_type_5", "api-common/trans-regional-modification-and-bookkeep"},
                {"business_type_6", "api-common/trans-regional-modification"},
                {"business_type_7", "api-common/regional-modification-and-bookkeep"}, {"business_type_8", "api-common/regional-modification"},
                {"business_type_9", "api-common/trademark-registration"}, {"business_type_10", "api-common/industrial-anomaly"},
                {"business_type_11", "api-common/tax-anomaly"}, {"business_type_15", "api-common/qualification"},
                {"business_type_16", "api-common/advanced-financial"}, {"business_type_17", "api-common/property-right"},
                {"business_type_18", "api-common/special-industry"}, {"business_type_19", "api-common/social-security"},
                {"business_type_25", "api-common/currency"}};
        for (String[] p : paths) BUSINESS_PATHS.put(p[0], p[1]);
    }

    static void register() {
        String host = StandInServer.WORKBENCH;

        on(WORK_ORDER, host, "api-ding-talk/jurisdictions", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement code : arr(q.user(), "roles")) {
                JsonObject role = find(data().getAsJsonArray("roles"), "code", code.getAsString());
                out.add(obj("remarks", code.getAsString(), "name", s(role, "name")));
            }
            return out;
        });

        // 三个状态：0 新任务，1 执行中，2 搁置
        on(WORK_ORDER, host, "api-ding-talk/proxy-my-work-order", q -> {
            JsonObject user = q.user();
            JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray()};
            for (JsonElement e : data().getAsJsonArray("work_orders")) {
                JsonObject wo = e.getAsJsonObject();
                int state = Integer.parseInt(s(wo, "statu"));
                if (s(wo, "user_id").equals(s(user, "userId")) && state >= 0 && state < 3) lists[state].add(workOrderBean(wo));
            }
            return obj("newDistribution", lists[0], "inProcess", lists[1], "savleOrdes", lists[2]);
        });

        on(WORK_ORDER, host, "api-ding-talk/proxy-get-work-orde-progress", q -> {
            q.user();
            JsonObject wo = find(data().getAsJsonArray("work_orders"), "work_orde_id", q.str("work_orde_id"));
            if (wo == null) throw fail(400, "工单不存在");
            JsonArray out = new JsonArray();
            JsonArray progress = arr(wo, "progress");
            for (int i = progress.size() - 1; i >= 0; i--) out.add(progressItem(progress.get(i).getAsJsonObject()));
            return out;
        });

        // 业务进度查询（平台地址，token 在 query 里且带 "Bearer "）
        String platform = StandInServer.PLATFORM;
        on(WORK_ORDER, platform, "admin/workOrde/getQueryOrderCode", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement code : history(q.user())) if (code.getAsString().startsWith(q.str("orderCode"))) out.add(code);
            return out;
        });
        on(WORK_ORDER, platform, "admin/workOrde/delOrderSearchLog", q -> {
            JsonArray history = history(q.user());
            history.remove(new JsonPrimitive(q.str("orderCode")));
            q.message = "删除成功";
            return history;
        });
        on(WORK_ORDER, platform, "admin/workOrde/getWorkOrderAndContractInfo", q -> {
            JsonArray history = history(q.user());
            String code = q.str("orderCode").trim();
            JsonObject order = find(data().getAsJsonArray("orders"), "order_code", code);
            if (order == null) throw fail(400, "未查询到该订单");
            history.remove(new JsonPrimitive(code));
            JsonArray updated = StandInServer.arrOf(code);
            updated.addAll(history);
            data().getAsJsonObject("search_history").add(s(q.user(), "userId"), updated);
            return orderInfo(order);
        });

        // 工单详情的两个表单请求（OkHttpUtils，crm.example）
        on(WORKBENCH, StandInServer.FORM, "api-ding-talk/proxy-base-info", q -> {
            q.user();
            JsonObject order = find(data().getAsJsonArray("orders"), "order_id", q.str("order_id"));
            if (order == null) throw fail(400, "订单不存在");
            return orderInfo(order);
        });
        for (Map.Entry<String, String> type : BUSINESS_PATHS.entrySet()) {
            on(WORKBENCH, StandInServer.FORM, type.getValue(), q -> {
                q.user();
                JsonObject wo = find(data().getAsJsonArray("work_orders"), "order_id", q.str("order_rec"));
                JsonObject info = data().getAsJsonObject("business_info").getAsJsonObject(q.str("order_rec"));
                if (wo == null || info == null) throw fail(400, "订单不存在");
                if (!s(wo, "business_type").equals(type.getKey())) throw fail(400, "业务类型不符");
                JsonObject out = info.deepCopy();
                JsonObject customer = customerOfOrder(q.str("order_rec"));
                out.add("customer", obj("legal_person_name", s(customer, "legal_person_name"),
                        "legal_person_mobile", s(customer, "legal_person_mobile"), "created_at", s(customer, "created_at")));
                return out;
            });
        }
    }

    /** The user's order search history, created empty when missing. */
    private static JsonArray history(JsonObject user) {
        return arr(data().getAsJsonObject("search_history"), s(user, "userId"));
    }

    /** A work order row (WorkOrderBean) with its contract, order and customer fields. */
    static JsonObject workOrderBean(JsonObject wo) {
        JsonObject o = pick(wo, "work_orde_id", "order_id", "contract_id", "statu", "business_type", "user_id", "businessKey",
                "crt_time", "crt_user", "crt_user_name", "crt_user_dept", "duty_user_name", "duty_user_dept", "resource",
                "transact_explain", "work_orde_transact_id");
        JsonObject contract = find(data().getAsJsonArray("contracts"), "contract_id", s(wo, "contract_id"));
        JsonObject order = find(data().getAsJsonArray("orders"), "order_id", s(wo, "order_id"));
        o.addProperty("contract_name", s(contract, "contract_name"));
        o.addProperty("contract_code", s(contract, "contract_code"));
        o.addProperty("order_code", s(order, "order_code"));
        o.addProperty("contact_name", s(customerOfOrder(s(wo, "order_id")), "contact_name"));
        return o;
    }

    /** The order with its contract and customer (OrderInfoBean). */
    static JsonObject orderInfo(JsonObject order) {
        JsonObject o = pick(order, "order_code", "crt_time", "contract_total", "plan_name", "payment_method",
                "payment_explain", "receipt_no", "ddinfo", "order_discount", "order_cost");
        JsonObject contract = find(data().getAsJsonArray("contracts"), "contract_id", s(order, "contract_id"));
        JsonObject customer = customerOfOrder(s(order, "order_id"));
        o.addProperty("contract_name", s(contract, "contract_name"));
        o.addProperty("contract_code", s(contract, "contract_code"));
        for (String k : new String[]{"contact_name", "contact_mobile", "legal_person_name", "legal_person_mobile", "legal_person_certid"})
            o.addProperty(k, s(customer, k));
        return o;
    }

    /** The customer whose contract the order is on. */
    static JsonObject customerOfOrder(String orderId) {
        JsonObject order = find(data().getAsJsonArray("orders"), "order_id", orderId);
        JsonObject contract = find(data().getAsJsonArray("contracts"), "contract_id", s(order, "contract_id"));
        return find(data().getAsJsonArray("customers"), "rec", s(contract, "customer_rec"));
    }

    /** A progress item (ServiceProgressItemBean); stored file names become URLs. */
    private static JsonObject progressItem(JsonObject p) {
        JsonObject o = pick(p, "crt_time", "deptName", "userName", "userTel", "transact_user", "transact_explain",
                "transact_files", "work_orde_state");
        StringBuilder files = new StringBuilder();
        for (String f : s(p, "transact_files").split(",")) {
            if (f.isEmpty()) continue;
            if (files.length() > 0) files.append(",");
            files.append(f.startsWith("http") ? f : fileUrl(StandInServer.UPLOAD, f));
        }
        o.addProperty("transact_files", files.toString());
        return o;
    }
}
