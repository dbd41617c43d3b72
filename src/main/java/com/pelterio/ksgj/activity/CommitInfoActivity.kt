/*
 * Collects a name, a company name and one of five roles, then sends them through the presenter as
 * a profile modification or as a registration that also carries the phone and password from the
 * intent. The chosen role lives in pos, which both the five selectable views and the stored
 * "purpose" preference map to. init restores it when not registering, and onClick updates it.
 * Tapping tv_sure validates the fields and calls modify or regist. The presenter answers through
 * setModity or setRegist, which save the trimmed fields and pos, post a ModifyInfoMsg and close
 * the screen, except that a successful registration started with from "regist" clears every
 * activity and opens LoginCodeActivity.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.PublicInfoBean
import com.pelterio.ksgj.bean.RegistBean
import com.pelterio.ksgj.contract.CommitInfoActivityContract
import com.pelterio.ksgj.msg.ModifyInfoMsg
import com.pelterio.ksgj.presenter.CommitInfoActivityPresenter

/**
 * Implements both the contract's view callbacks and the click listener, so every tappable view on
 * this screen routes into onClick.
 */
class CommitInfoActivity : BaseMvpActivity<CommitInfoActivityPresenter>(),
    CommitInfoActivityContract.View, View.OnClickListener {
    /**
     * No-op override; nothing on this screen reacts to refresh or paging.
     */
    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_commitinfo
    }

    override fun initPresenter(): CommitInfoActivityPresenter? {
        return CommitInfoActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "基本信息"
    }

    private var pos = 0 //默认选中0  0客户 1自己人 2游客 3员工 4同行
    /**
     * phone and pwd are read only on the regist path of onClick. from chooses between modify
     * (exactly "main") and regist (any other value, including null).
     */
    private var phone: String? = null
    private var pwd: String? = null
    private var from: String? = null
    /**
     * Requires the launching intent to carry extras. from decides whether stored profile values
     * are loaded back into the form.
     */
    override fun init(savedInstanceState: Bundle?) {
        phone = getIntent().getExtras()!!.getString("phone")
        pwd = getIntent().getExtras()!!.getString("pwd")
        from = getIntent().getExtras()!!.getString("from")
        // Preselects the first role to match pos starting at 0, so the view and pos agree even
        // when no stored purpose is applied.
        findViewById<TextView>(R.id.tv_kehu).setSelected(true)

        if (from == "regist") {
            findViewById<TextView>(R.id.tv_sure).setText("下一步")
        } else {
            findViewById<EditText>(R.id.et_name).setText(RxSPTool.getString(this, "user_name"))
            findViewById<EditText>(R.id.et_company).setText(
                RxSPTool.getString(
                    this,
                    "register_company_name"
                )
            )
            // purpose is stored as the decimal text of pos, e.g. "3", which toInt turns back into
            // 3 and selects tv_yuangong. An empty value skips restoring, and a number outside 0 to
            // 4 matches no branch, leaving pos at 0 with tv_kehu selected.
            val purpose = RxSPTool.getString(this, "purpose")


            if (purpose != "") {
                when (purpose.toInt()) {
                    0 -> {
                        pos = 0
                        findViewById<TextView>(R.id.tv_kehu).setSelected(true)
                        findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                        findViewById<TextView>(R.id.tv_youke).setSelected(false)
                        findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                        findViewById<TextView>(R.id.tv_tonghang).setSelected(false)
                    }
                    1 -> {
                        pos = 1
                        findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                        findViewById<TextView>(R.id.tv_zijiren).setSelected(true)
                        findViewById<TextView>(R.id.tv_youke).setSelected(false)
                        findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                        findViewById<TextView>(R.id.tv_tonghang).setSelected(false)

                    }
                    2 -> {
                        pos = 2
                        findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                        findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                        findViewById<TextView>(R.id.tv_youke).setSelected(true)
                        findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                        findViewById<TextView>(R.id.tv_tonghang).setSelected(false)
                    }
                    3 -> {
                        pos = 3
                        findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                        findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                        findViewById<TextView>(R.id.tv_youke).setSelected(false)
                        findViewById<TextView>(R.id.tv_yuangong).setSelected(true)
                        findViewById<TextView>(R.id.tv_tonghang).setSelected(false)
                    }
                    4 -> {
                        pos = 4
                        findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                        findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                        findViewById<TextView>(R.id.tv_youke).setSelected(false)
                        findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                        findViewById<TextView>(R.id.tv_tonghang).setSelected(true)
                    }
                }
            }

        }
        findViewById<TextView>(R.id.tv_sure).setText("保存")

        // All six views share this listener; onClick tells them apart by id.
        findViewById<TextView>(R.id.tv_kehu).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_zijiren).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_youke).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_yuangong).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tonghang).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(this)


    }

    /**
     * Presenter callback after a modify request; the response is not read, and the form is read
     * again instead, so it must still hold the submitted values when this runs.
     */
    override fun setModity(value: PublicInfoBean?) {
        RxSPTool.putString(
            this, "user_name", findViewById<EditText>(R.id.et_name).getText().toString().trim { it <= ' ' }
        )
        RxSPTool.putString(
            this,
            "register_company_name",
            findViewById<EditText>(R.id.et_company).getText().toString().trim { it <= ' ' }
        )


        // Stored as text, e.g. pos 2 becomes "2", in the form init parses back.
        RxSPTool.putString(this, "purpose", "" + pos)


        // Posted after the three writes, so a handler that reads these keys sees the saved values;
        // finish then closes the screen.
        RxBus.getDefault().post(ModifyInfoMsg())

        finish()
    }

    /**
     * Acts only when the message contains the success text; any other message leaves the screen as
     * it is. Outside the registration flow it saves, notifies and closes exactly as setModity
     * does.
     */
    override fun setRegist(value: RegistBean?) {
        if (value!!.msg.contains("注册成功")) {
            if (from != "regist") {
                RxSPTool.putString(
                    this,
                    "user_name",
                    findViewById<EditText>(R.id.et_name).getText().toString().trim { it <= ' ' }
                )
                RxSPTool.putString(
                    this,
                    "register_company_name",
                    findViewById<EditText>(R.id.et_company).getText().toString().trim { it <= ' ' }
                )


                RxSPTool.putString(this, "purpose", "" + pos)


                RxBus.getDefault().post(ModifyInfoMsg())

                finish()
                return
            }
            // In the registration flow nothing is saved locally; the back stack is cleared and the
            // user is sent to LoginCodeActivity to sign in.
            RxToast.showToast("注册成功，请登录")
            RxActivityTool.finishAllActivity()
            RxActivityTool.skipActivity(this, LoginCodeActivity::class.java)

        }
    }

    /**
     * Errors are ignored here, so a failed request leaves the form open with its input unchanged.
     */
    override fun onError(throwable: Throwable) {

    }

    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.tv_sure -> {
                // Checks run in order and stop at the first failure: empty name, name over four
                // characters, empty company. trim { it <= ' ' } drops only characters up to the
                // plain space, so "  张三 " becomes "张三" (length 2), but an ideographic space is
                // kept and counts toward the length.
                if (findViewById<EditText>(R.id.et_name)
                        .getText()
                        .toString().trim { it <= ' ' } == ""
                ) {
                    RxToast.info("请输入姓名")
                    return
                }
                // Example: "欧阳修远山" has five characters and is rejected, while "欧阳修" passes.
                if (findViewById<EditText>(R.id.et_name).getText().toString().trim { it <= ' ' }.length > 4) {
                    RxToast.info("姓名长度不能超过4位")
                    return
                }

                if (findViewById<EditText>(R.id.et_company).getText().toString().trim { it <= ' ' } == "") {
                    RxToast.info("请输入公司名称")
                    return
                }
                // mPresenter is expected to be set from initPresenter. The same trimmed values
                // that passed validation are sent, together with the current pos.
                if (from == "main") {
                    mPresenter!!.modify(
                        findViewById<EditText>(R.id.et_name)
                            .getText()
                            .toString().trim { it <= ' ' },
                        findViewById<EditText>(R.id.et_company).getText().toString().trim { it <= ' ' }, pos
                    )
                } else
                    mPresenter!!.regist(
                        phone,
                        pwd,
                        findViewById<EditText>(R.id.et_name)
                            .getText()
                            .toString().trim { it <= ' ' },
                        findViewById<EditText>(R.id.et_company).getText().toString().trim { it <= ' ' }, pos
                    )
            }

            // Each role branch sets pos and selects its own view while clearing the other four, so
            // exactly one stays selected. The values here must match the restore branches in init,
            // since both read and write the same stored purpose.
            R.id.tv_kehu -> {
                pos = 0
                findViewById<TextView>(R.id.tv_kehu).setSelected(true)
                findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                findViewById<TextView>(R.id.tv_youke).setSelected(false)
                findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                findViewById<TextView>(R.id.tv_tonghang).setSelected(false)
            }

            R.id.tv_zijiren -> {
                pos = 1
                findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                findViewById<TextView>(R.id.tv_zijiren).setSelected(true)
                findViewById<TextView>(R.id.tv_youke).setSelected(false)
                findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                findViewById<TextView>(R.id.tv_tonghang).setSelected(false)

            }

            R.id.tv_youke -> {
                pos = 2
                findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                findViewById<TextView>(R.id.tv_youke).setSelected(true)
                findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                findViewById<TextView>(R.id.tv_tonghang).setSelected(false)
            }

            R.id.tv_yuangong -> {
                pos = 3
                findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                findViewById<TextView>(R.id.tv_youke).setSelected(false)
                findViewById<TextView>(R.id.tv_yuangong).setSelected(true)
                findViewById<TextView>(R.id.tv_tonghang).setSelected(false)
            }

            R.id.tv_tonghang -> {
                pos = 4
                findViewById<TextView>(R.id.tv_kehu).setSelected(false)
                findViewById<TextView>(R.id.tv_zijiren).setSelected(false)
                findViewById<TextView>(R.id.tv_youke).setSelected(false)
                findViewById<TextView>(R.id.tv_yuangong).setSelected(false)
                findViewById<TextView>(R.id.tv_tonghang).setSelected(true)
            }
        }
    }
}
