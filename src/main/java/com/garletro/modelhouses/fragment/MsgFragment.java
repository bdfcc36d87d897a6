/*
 * Shows the message page: a fragment with the fragment_msg layout that, once its view exists,
 * hides the back area and sets the title to the message string. It does no data work, so its
 * presenter is the shared blank instance. newInstance builds the fragment with a type and a name
 * stored in its arguments.
 */
package com.garletro.modelhouses.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.base.BaseFragment;

public class MsgFragment extends BaseFragment {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These bound fields are used right after super.onViewCreated returns, so they must
        // already be filled by then, or this line throws.
        layBack.setVisibility(View.GONE);
        txtTitle.setText(R.string.str_msg);
    }

    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }
    /**
     * Stores type and name under the keys "type" and "name"; nothing shown in this class reads
     * them.
     */
    public static MsgFragment newInstance(int type, String name) {
        MsgFragment fragment = new MsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }
}
