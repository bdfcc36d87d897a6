/*
 * Turns a Retrofit response body into the declared result type with Gson, after first checking the
 * body's JSON status field. A status of 20000 or 200, a body that is not a JSON object, or one
 * without an int status goes to a normal parse with the full declared type. Any other status is
 * matched by raw type against five response wrapper classes, and the error body is returned in
 * that wrapper's shape with its message taken from the message key; types that match none still
 * get the normal parse.
 */
package com.garletro.modelhouses.factory;

import com.google.gson.Gson;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.UploadInvoiceHttpResponse;
import com.garletro.modelhouses.data.UploadProgressPicHttpResponse;
import com.garletro.modelhouses.data.WorkOrderResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class ExGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    /**
     * Package-private, so only code in this package can create a converter, passing in the Gson
     * instance and the target type.
     */
    ExGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;

    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {

        // ResponseBody.string() consumes the body and can be read only once, so the text is kept
        // and reused for both the status check and the final parse.
        String response = value.string();
        HttpResponse<Object> basemodel = new HttpResponse<>();
        CustomerMangerResponse<Object> customerMangerResponse = new CustomerMangerResponse<>();
        UploadInvoiceHttpResponse<Object> uploadInvoiceHttpResponse = new UploadInvoiceHttpResponse<>();
        UploadProgressPicHttpResponse<Object> uploadProgressPicHttpResponse = new UploadProgressPicHttpResponse<>();
        WorkOrderResponse<Object> workOrderResponse = new WorkOrderResponse<>();
        //剥离服务器错误
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            // The branch is empty on purpose: these two codes count as success and drop through to
            // the final parse, so status 20000 returns the body parsed with its full declared
            // type.
            if (status==20000||status==200){

            }else {
                // Only a parameterized declared type is matched; a plain Class target with an
                // error status goes to the final parse.
                if (type instanceof ParameterizedType) {
                    //从jsonObject中得到message返回
                    Type rawType = ((ParameterizedType)type).getRawType();
                    if (rawType.equals(basemodel.getClass())) {
                        basemodel.setStatus(status);
                        basemodel.setMessage(jsonObject.getString("message"));
                        // The parse uses the raw class, not the parameterized type, so any generic
                        // payload in the body is read without its type argument.
                        return (T) gson.fromJson(response, basemodel.getClass());
                    } else if (rawType.equals(customerMangerResponse.getClass())) {
                        customerMangerResponse.setStatus(status);
                        customerMangerResponse.setMessage(jsonObject.getString("message"));
                        return (T) gson.fromJson(response, customerMangerResponse.getClass());
                    }else if (rawType.equals(uploadInvoiceHttpResponse.getClass())) {
                        uploadInvoiceHttpResponse.setSuccess(false);
                        uploadInvoiceHttpResponse.setMsg(jsonObject.getString("message"));
                        return (T) gson.fromJson(response, uploadInvoiceHttpResponse.getClass());
                    }else if (rawType.equals(uploadProgressPicHttpResponse.getClass())) {
                        // This wrapper keeps the code as text, so the int status is turned into a
                        // string. Its keys are code and res_msg, not status and message, so the
                        // instance filled here is returned rather than a fresh parse of the text.
                        uploadProgressPicHttpResponse.setCode(status+"");
                        uploadProgressPicHttpResponse.setRes_msg(jsonObject.getString("message"));
                        return (T) uploadProgressPicHttpResponse;
                    }else if (rawType.equals(workOrderResponse.getClass())) {
                        workOrderResponse.setStatus(status);
                        workOrderResponse.setMessage(jsonObject.getString("message"));
                        return (T) gson.fromJson(response, workOrderResponse.getClass());
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return gson.fromJson(response, type);
    }
}
