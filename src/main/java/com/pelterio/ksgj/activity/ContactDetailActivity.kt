/*
 * Shows one contact's details and can dial the number on screen. init asks the presenter for the
 * contact using the "uid" extra, and setDetail fills the views with the result. The call button
 * reads its number from tv_phone, so it only has a number after setDetail has run.
 */
package com.pelterio.ksgj.activity

import android.Manifest
import android.os.Bundle

import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.RxPermissionsTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.ContactUserBean
import com.pelterio.ksgj.contract.ContactDetailActivityContract
import com.pelterio.ksgj.presenter.ContactDetailActivityPresenter
import kotlinx.android.synthetic.main.activity_contact_detail.*

class ContactDetailActivity : BaseMvpActivity<ContactDetailActivityPresenter>(), ContactDetailActivityContract.View {

    override fun getLayout(): Int {
        return R.layout.activity_contact_detail
    }

    override fun initPresenter(): ContactDetailActivityPresenter {
        return ContactDetailActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        var window = window
        window.statusBarColor = getResources().getColor(R.color.bg_contact)

        iv_back.setOnClickListener { finish() }

        iv_call_phone.setOnClickListener {
            // Requests CALL_PHONE and then dials at once in the same click.
            RxPermissionsTool.with(this).addPermission(
                    Manifest.permission.CALL_PHONE)
                    .initPermission();
            var phone = tv_phone.text.toString();
            RxDeviceTool.callPhone(this, phone.trim());
        }

        // When opened from ContactActivity, "uid" holds the contact's mobile number.
        mPresenter.getDetail(intent.extras!!.getString("uid"));
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun getTitleStr(): String? {
        return "";
    }

    override fun setDetail(value: ContactUserBean?) {
        // 头像显示姓名的最后两个字
        icon.text=value!!.user_name.substring((value.user_name.length-2).coerceAtLeast(0));
        tv_name.text=value.user_name;
        tv_phone.text=value.mobile;
        tv_company.text=value.company;
        tv_org.text=value.name;
    }

}
