/*
 * Shows a pending friend application and lets the user report the sender, open their profile, or
 * accept. The application arrives as JSON in the FRIEND_INFO extra. Accepting runs through the IM
 * helper first, then through FriendVM to the app backend. When the VM reports success, an optional
 * alias and label are saved, a contact refresh is posted on the bus, and the screen closes. Every
 * finish returns RESULT_OK.
 */
package com.dortenex.app.ui.activity.im

import android.content.Intent
import androidx.lifecycle.Observer
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAcceptFriendBinding
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.vm.FriendVM
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import io.rong.imlib.model.FriendApplicationInfo

class AcceptFriendActivity : AdapterPtActivity<ActivityAcceptFriendBinding>() {
    companion object {
        const val FRIEND_INFO = "FRIEND_INFO"
    }

    private val friendVM by lazy {
        getVM(FriendVM::class.java)
    }
    /**
     * The JSON is parsed lazily on first use. Any date fields in it must match the "yyyy-MM-dd
     * HH:mm:ss" pattern.
     */
    private val friend by lazy {
        val data = intent.getStringExtra(FRIEND_INFO) ?: ""
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            .fromJson<FriendApplicationInfo>(data, object : TypeToken<FriendApplicationInfo>() {}.type)
    }

    override fun initView() {
        initTitle("新朋友")
        binding.tvReport.click {
            val intent = Intent(this, ReportActivity::class.java)
            // the report page is always started as a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // userId is a String, and toInt throws NumberFormatException if it is not numeric. The
            // same applies at the avatar click and at acceptance.
            intent.putExtras(arrayOf<Pair<String, Any?>>("DATA_ID" to friend.userId.toInt(), "TYPE" to BusinessTools.ReportType.User.type).toBundle()!!)
            startActivity(intent)
        }
        binding.ivAvatar.load(friend.portraitUri,R.mipmap.icon_avatar)
        binding.ivAvatar.click {
            BusinessTools.toUserDetail(friend.userId.toInt())
        }
        binding.tvName.text = friend.name ?: ""
        binding.tvExtra.text = friend.extra ?: ""
        friendVM.acceptFriend.observe(this, Observer {
            // Only a true result acts; a false result leaves the screen open with no message.
            if (it) {
                val label = binding.LabelView.selector?.title ?: ""
                var remark = binding.etRemark.text.toString()
                // The alias is saved only when a label or remark is filled in. In that branch, the
                // refresh, toast and finish wait for the setFriendAlias callback. If the alias
                // call never calls back, the screen stays open.
                if(label.length>0 || remark.length>0){
                    IMFriendHelper.setFriendAlias(friend.userId,remark,binding.LabelView.selector?.title ?: ""){
                        LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
                        Tool.toastCircle(this,"已同意请求")
                        finish()
                    }
                }else{
                    LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
                    Tool.toastCircle(this,"已同意请求")
                    finish()
                }

            }

        })
        binding.tvAccept.click {
            // The backend is notified only from inside the IM callback, so it hears nothing unless
            // the IM accept completes.
            IMFriendHelper.acceptFriendRequest(friend.userId) {
                friendVM.acceptFriend(friend.userId.toInt())
            }
        }
    }

    /**
     * Every call to finish reports RESULT_OK with an empty Intent. Callers cannot tell acceptance
     * from simply leaving.
     */
    override fun finish() {
        setResult(RESULT_OK, Intent())
        super.finish()
    }

    override fun initData() {

    }
}
