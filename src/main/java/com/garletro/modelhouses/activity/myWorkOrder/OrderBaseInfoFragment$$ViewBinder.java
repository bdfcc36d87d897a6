/*
 * Connects OrderBaseInfoFragment's view fields to its layout and disconnects them again. bind
 * looks up each id in source, casts the found view to the field's type and assigns it. The quoted
 * description names the field in any resulting error message. unbind nulls the same seventeen
 * fields, so afterwards the fragment holds no reference to those views. Each field must stay
 * visible to this package, because the binder assigns to it directly.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garletro.modelhouses.R;

public class OrderBaseInfoFragment$$ViewBinder<T extends OrderBaseInfoFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in declaration order, with one lookup and one cast per field; the shared
   * local view only carries each lookup result to its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, so a layout lacking
    // txt_contract_name_order fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.txt_contract_name_order, "field 'txtContractName'");
    // castView checks the found view against the field's type, here TextView, so a different
    // widget under that id fails at this point.
    target.txtContractName = finder.castView(view, R.id.txt_contract_name_order, "field 'txtContractName'");
    view = finder.findRequiredView(source, R.id.txt_order_code_order, "field 'txtOrderCode'");
    target.txtOrderCode = finder.castView(view, R.id.txt_order_code_order, "field 'txtOrderCode'");
    view = finder.findRequiredView(source, R.id.txt_contract_code_order, "field 'txtContractCode'");
    target.txtContractCode = finder.castView(view, R.id.txt_contract_code_order, "field 'txtContractCode'");
    view = finder.findRequiredView(source, R.id.txt_operator_order, "field 'txtOperator'");
    target.txtOperator = finder.castView(view, R.id.txt_operator_order, "field 'txtOperator'");
    view = finder.findRequiredView(source, R.id.txt_crt_time_info, "field 'txtCrtTime'");
    target.txtCrtTime = finder.castView(view, R.id.txt_crt_time_info, "field 'txtCrtTime'");
    view = finder.findRequiredView(source, R.id.txt_contact_name_order, "field 'txtContactName'");
    target.txtContactName = finder.castView(view, R.id.txt_contact_name_order, "field 'txtContactName'");
    view = finder.findRequiredView(source, R.id.txt_contact_tel_order, "field 'txtContactTel'");
    target.txtContactTel = finder.castView(view, R.id.txt_contact_tel_order, "field 'txtContactTel'");
    view = finder.findRequiredView(source, R.id.txt_legal_person, "field 'txtLegalPerson'");
    target.txtLegalPerson = finder.castView(view, R.id.txt_legal_person, "field 'txtLegalPerson'");
    view = finder.findRequiredView(source, R.id.txt_legal_person_tel, "field 'txtLegalPersonTel'");
    target.txtLegalPersonTel = finder.castView(view, R.id.txt_legal_person_tel, "field 'txtLegalPersonTel'");
    view = finder.findRequiredView(source, R.id.txt_customer_icd, "field 'txtCustomerIcd'");
    target.txtCustomerIcd = finder.castView(view, R.id.txt_customer_icd, "field 'txtCustomerIcd'");
    view = finder.findRequiredView(source, R.id.txt_contract_total, "field 'txtContractTotal'");
    target.txtContractTotal = finder.castView(view, R.id.txt_contract_total, "field 'txtContractTotal'");
    view = finder.findRequiredView(source, R.id.txt_plan_name, "field 'txtPlanName'");
    target.txtPlanName = finder.castView(view, R.id.txt_plan_name, "field 'txtPlanName'");
    view = finder.findRequiredView(source, R.id.txt_pay_method, "field 'txtPayMethod'");
    target.txtPayMethod = finder.castView(view, R.id.txt_pay_method, "field 'txtPayMethod'");
    view = finder.findRequiredView(source, R.id.txt_receipt_num, "field 'txtReceiptNum'");
    target.txtReceiptNum = finder.castView(view, R.id.txt_receipt_num, "field 'txtReceiptNum'");
    view = finder.findRequiredView(source, R.id.txt_discount_type, "field 'txtDiscountType'");
    target.txtDiscountType = finder.castView(view, R.id.txt_discount_type, "field 'txtDiscountType'");
    view = finder.findRequiredView(source, R.id.txt_discount_details, "field 'txtDiscountDetails'");
    target.txtDiscountDetails = finder.castView(view, R.id.txt_discount_details, "field 'txtDiscountDetails'");
    // The only field that is not a TextView: this lookup is cast to RecyclerView.
    view = finder.findRequiredView(source, R.id.recycler_view_order_cost, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_order_cost, "field 'recyclerView'");
  }

  /**
   * Reached from ButterKnife.unbind in the fragment's onDestroyView; it nulls every field that
   * bind assigned.
   */
  @Override public void unbind(T target) {
    target.txtContractName = null;
    target.txtOrderCode = null;
    target.txtContractCode = null;
    target.txtOperator = null;
    target.txtCrtTime = null;
    target.txtContactName = null;
    target.txtContactTel = null;
    target.txtLegalPerson = null;
    target.txtLegalPersonTel = null;
    target.txtCustomerIcd = null;
    target.txtContractTotal = null;
    target.txtPlanName = null;
    target.txtPayMethod = null;
    target.txtReceiptNum = null;
    target.txtDiscountType = null;
    target.txtDiscountDetails = null;
    target.recyclerView = null;
  }
}
