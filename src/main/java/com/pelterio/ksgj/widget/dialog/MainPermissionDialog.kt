/*
 * Shows a consent dialog whose text links to the user agreement and privacy policy, and saves the
 * user's choice under the shared-preference key "agree" with RxSPTool. The constructor inflates
 * and wires everything in init, so the caller only has to show the dialog. Agreeing saves true,
 * notifies OnSureClickListener and dismisses. Refusing exits the app, saves false and dismisses.
 * Touches outside the dialog and the back key do not close it, so only the two buttons can.
 */
package com.pelterio.ksgj.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.AgreementActivity

class MainPermissionDialog(context: Context, onSureClickListener: OnSureClickListener) :
    Dialog(context, R.style.dialog_style) {
    /**
     * This property is public and nullable, so callers can swap or clear it after construction.
     * The sure handler reads it at click time.
     */
    var onSureClickListener: OnSureClickListener? = onSureClickListener

    init {
        initView()
    }

    private fun initView() {
        val inflate =
            View.inflate(context, R.layout.dialog_main_permission, null)
        val contentTv =
            inflate.findViewById<TextView>(R.id.contentTv)
        val refundTv =
            inflate.findViewById<TextView>(R.id.refundTv)
        val sureTv =
            inflate.findViewById<TextView>(R.id.sureTv)
        refundTv.setOnClickListener {
            // The refusal path calls AppExit first, and only then writes false and dismisses.
            RxActivityTool.AppExit(context)
            RxSPTool.putBoolean(context, "agree", false)
            dismiss()
        }
        sureTv.setOnClickListener {
            RxSPTool.putBoolean(context, "agree", true)
            if (onSureClickListener != null){
                onSureClickListener!!.sureClickListener()
            }
            dismiss()
        }
        // Without LinkMovementMethod the ClickableSpans would still be coloured, but tapping them
        // would do nothing.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder()
        val ysxy = SpannableStringBuilder("1.您将使用矿山管家APP，使用矿山管家需要建立网络数据连接，产生的流量费请咨询当地运营商，点击“同意”接受")
        val ysxy1 = SpannableStringBuilder("《用户协议》")
        val ysxy2 = SpannableStringBuilder("和")
        val ysxy3 = SpannableStringBuilder("《隐私政策》")
        val ysxy4 =
            SpannableStringBuilder("，浏览以上协议政策需要联网\n2.为了保证您的正常使用，在使用过程中，矿山管家需要获取以下权限；访问网络，获取储存空间、设备信息、获取位置等权限。\n这些权限矿山管家APP并不会默认开启，只有用户同意并授权后才会生效；未经授权我们不会收集、处理或泄露您的个人信息")
        // One colour span object is attached to both link texts.
        val span = ForegroundColorSpan(Color.parseColor("#108EE9"))
        // Each span covers its whole piece, from 0 to its length. When the pieces are appended to
        // builder, the spans are carried across at shifted offsets.
        ysxy1.setSpan(span, 0, ysxy1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ysxy1.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // AgreementActivity gets the bracketed title and the page address under the
                    // keys "title" and "url".
                    val bundle = Bundle()
                    bundle.putString("title", "《用户协议》")
                    bundle.putString("url", "http://h5.portal.example/#/license/index")
                    RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle)
                }
            }, 0, ysxy1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ysxy3.setSpan(span, 0, ysxy3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ysxy3.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val bundle = Bundle()
                    bundle.putString("title", "《隐私政策》")
                    bundle.putString("url", "http://h5.portal.example/#/license/privacy")
                    RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle)
                }
            }, 0, ysxy3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The append order makes up the sentence: the intro, the user agreement link, "和" (and),
        // the privacy policy link, then the permission notes.
        builder.append(ysxy).append(ysxy1).append(ysxy2).append(ysxy3).append(ysxy4)
        contentTv.text = builder
        setContentView(inflate)
        setCanceledOnTouchOutside(false)
    }

    /**
     * It is called after "agree" has been saved as true and before the dialog closes.
     */
    interface OnSureClickListener {
        fun sureClickListener()
    }

    /**
     * The empty body never calls super, so pressing back does not cancel the dialog.
     */
    override fun onBackPressed() {}
}
