package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static standin.StandInServer.Envelope.INVOICE;
import static standin.StandInServer.Envelope.PIC;
import static standin.StandInServer.Envelope.PLATFORM;
import static standin.StandInServer.Envelope.WORK_ORDER;
import static standin.StandInServer.arr;
import static standin.StandInServer.data;
import static standin.StandInServer.fail;
import static standin.StandInServer.find;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.on;
import static standin.StandInServer.pick;
import static standin.StandInServer.s;
import static standin.StandInServer.store;

/**
 * Stand-in routes of the progress update (business-support customers, their contracts, the
 * work order of a contract, the progress picture upload and the progress submit) and of the
 * invoice upload (cpa companies, invoice periods, the upload permission, the upload).
 */
class ProgressInvoiceRoutes {

    static void register() {
        String host = StandInServer.WORKBENCH;

        // 商务支持的客户：当前用户负责的合同所属客户，按名称或公司搜索
        on(WORK_ORDER, host, "api-ding-talk/proxy-business-support-customer", q -> {
            JsonObject user = q.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("contracts")) {
                JsonObject contract = e.getAsJsonObject();
                JsonObject c = find(data().getAsJsonArray("customers"), "rec", s(contract, "customer_rec"));
                if (!s(contract, "user_id").equals(s(user, "userId")) || c == null || find(out, "customer_rec", s(c, "rec")) != null) continue;
                if (s(c, "contact_name").contains(q.str("search")) || s(c, "customer_name").contains(q.str("search")))
                    out.add(obj("contact_name", s(c, "contact_name"), "company_name", s(c, "customer_name"), "customer_rec", s(c, "rec")));
            }
            return out;
        });

        on(WORK_ORDER, host, "api-ding-talk/proxy-get-contract", q -> {
            JsonObject user = q.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("contracts")) {
                JsonObject contract = e.getAsJsonObject();
                if (s(contract, "user_id").equals(s(user, "userId")) && s(contract, "customer_rec").equals(q.str("customer_rec")))
                    out.add(pick(contract, "contract_id", "contract_name"));
            }
            return out;
        });

        on(WORK_ORDER, host, "api-ding-talk/proxy-get-work-order-id-and-orde-id-by-contract-id", q -> {
            q.user();
            JsonObject wo = find(data().getAsJsonArray("work_orders"), "contract_id", q.str("contract_id"));
            if (wo == null) throw fail(400, "该合同暂无工单");
            return OrderRoutes.workOrderBean(wo);
        });

        // 进度回单：记入工单进度，新任务转为执行中
        on(WORK_ORDER, host, "api-ding-talk/proxy-set-update-progress", q -> {
            JsonObject user = q.user();
            JsonObject wo = find(data().getAsJsonArray("work_orders"), "work_orde_id", q.str("work_orde_id"));
            if (wo == null) throw fail(400, "工单不存在");
            if (q.str("transact_explain").isEmpty()) throw fail(400, "请输入进度内容");
            if (s(wo, "statu").equals("0")) wo.addProperty("statu", "1");
            wo.addProperty("transact_explain", q.str("transact_explain"));
            arr(wo, "progress").add(obj("crt_time", now(), "deptName", s(user, "dept"), "userName", s(user, "userName"),
                    "userTel", s(user, "mobile"), "transact_user", s(user, "userId"), "transact_explain", q.str("transact_explain"),
                    "transact_files", q.str("transact_files"), "work_orde_state", s(wo, "statu")));
            q.message = "进度提交成功";
            return null;
        });

        on(PIC, StandInServer.UPLOAD, "mnhz.oa/admin/fileUpload/upload", q -> {
            q.user();
            JsonArray out = new JsonArray();
            for (StandInServer.Part part : q.files) if (part.bytes.length > 0) out.add(obj("url", store(StandInServer.UPLOAD, part)));
            if (out.size() == 0) throw fail(400, "请选择图片");
            q.message = "上传成功";
            return out;
        });

        // 发票：cpa 公司与账期，平台权限，上传
        on(PLATFORM, StandInServer.CPA, "cpa/customer/ticketCutstomInfoList", q -> {
            JsonObject user = q.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("companies")) {
                JsonObject comp = e.getAsJsonObject();
                if (arr(comp, "userIds").contains(user.get("userId"))) list.add(compInfo(comp));
            }
            return obj("list", list);
        });

        on(PLATFORM, StandInServer.CPA, "cpa/customer/getuploadPeriodOfTicket/*", q -> {
            q.user();
            JsonObject comp = find(data().getAsJsonArray("companies"), "id", q.param(0));
            if (comp == null) throw fail(40020, "公司不存在");
            return obj("currentPeriod", s(comp, "currentPeriod"), "dateList", periods(comp));
        });

        on(PLATFORM, StandInServer.PLATFORM, "platform/cooperationcomm/hasAuthByUserId", q -> {
            q.user();
            JsonObject u = StandInServer.userById(q.str("userId"));
            return u != null && arr(u, "roles").contains(new JsonPrimitive(q.str("authCode")));
        });

        on(INVOICE, StandInServer.CPA, "cpa/uploadImgForDingDing/*", q -> {
            JsonObject user = q.user();
            String period = q.param(0);
            JsonObject comp = find(data().getAsJsonArray("companies"), "id", q.param(1));
            if (comp == null || !s(comp, "accountBookId").equals(q.param(2))) throw fail(400, "公司或账套不存在");
            if (!s(user, "userId").equals(q.param(3)) || !arr(user, "roles").contains(new JsonPrimitive("ticket_attache")))
                throw fail(403, "无上传发票权限");
            if (!periods(comp).contains(new JsonPrimitive(period))) throw fail(400, "账期 " + period + " 不可上传");
            JsonArray messages = new JsonArray();
            for (StandInServer.Part part : q.files) {
                if (part.bytes.length == 0) continue;
                arr(comp, "invoices").add(obj("period", period, "url", store(StandInServer.CPA, part), "userId", s(user, "userId"), "time", now()));
                messages.add(part.filename + " 上传成功");
            }
            // 没有一张可存的图片：失败，但没有逐张的信息
            if (messages.size() == 0)
                return StandInServer.json(200, obj("success", false, "msg", "上传失败", "data", messages));
            q.message = "上传成功";
            return messages;
        });
    }

    /** A company as the app reads it (CompInfo). */
    private static JsonObject compInfo(JsonObject comp) {
        JsonObject o = comp.deepCopy();
        o.remove("userIds");
        o.remove("invoices");
        return o;
    }

    /** The months (yyyy-MM) from startPeriod to endPeriod. */
    static JsonArray periods(JsonObject comp) {
        JsonArray out = new JsonArray();
        String[] from = s(comp, "startPeriod").split("-"), to = s(comp, "endPeriod").split("-");
        int m = Integer.parseInt(from[0]) * 12 + Integer.parseInt(from[1]) - 1, end = Integer.parseInt(to[0]) * 12 + Integer.parseInt(to[1]) - 1;
        for (; m <= end; m++) out.add(String.format("%04d-%02d", m / 12, m % 12 + 1));
        return out;
    }
}
