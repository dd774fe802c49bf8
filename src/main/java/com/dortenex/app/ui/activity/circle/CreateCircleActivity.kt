/*
 * Screen for creating a circle, where the user enters a name, can turn on a random invite code and
 * picks members through a selection screen that returns them as JSON. Tapping create saves the
 * chosen member ids in createList, then asks circleVm to create the circle. The createCircle
 * observer handles the outcome. On success it sends one invite message per saved id in the
 * background, refreshes the user's circles, opens the new circle and closes this screen. On
 * failure it hides the loading dialog and may show a limit dialog.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityCreateCircleBinding
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.im.FriendInfoActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.CircleVM
import com.dortenex.app.widget.AddUserItem
import com.dortenex.app.widget.AddUserType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.core.animateGone
import com.galrabex.androidktx.core.animateVisible
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.startActivity
import com.galrabex.androidktx.core.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateCircleActivity :AdapterPtActivity<ActivityCreateCircleBinding>() {
    /**
     * Registered inside initView because result launchers have to be registered before the
     * activity reaches the started state.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private val circleVm by lazy { getVM(CircleVM::class.java) }
    /**
     * Holds the member ids captured at the moment of the tap. The observer reads it later to send
     * the invites, so it has to be filled before createCircle is called.
     */
    var createList = mutableListOf<Int>()
    override fun initView() {
        initTitle("创建圈子")
        // The list is only updated when the result is RESULT_OK and USER_LIST is non-empty, so a
        // cancelled or empty selection keeps the current members.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK){
                val data = it.data
                val userListJson = data?.getStringExtra("USER_LIST")
                if (!userListJson.isNullOrEmpty()){
                    // The date format lets any Date fields in the JSON be parsed from strings such
                    // as "2024-01-01 08:00:00".
                    val gson = GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss") // 设置 Date 序列化格式
                        .create()
                    val savedMembers: MutableList<AddUserItem> = gson.fromJson(
                        userListJson,
                        object : TypeToken<List<AddUserItem>>() {}.type
                    )
                    binding.addUserSelector.updateList(savedMembers,true)
                }
            }
        }
        //随机生成
        randomInvite()
        //创建
        binding.tvCreate.disable(color(R.color.color_D6D6D6))
        with(Tool) {
            binding.tvCreate.switch(binding.etCircleName, 1, false, binding.tvCreate.color(R.color.main_color), binding.tvCreate.color(R.color.color_D6D6D6))
        }
        binding.tvCreate.click {
            // Snapshot is retaken on every tap. A member whose user is null maps to id 0, and that
            // 0 is also sent an invite.
            createList = binding.addUserSelector.memberList.map { it.user?.userId ?: 0 } as MutableList<Int>
            // When the invite switch is on, the request uses type 2 and the shown code. Otherwise
            // it uses type 1 and an empty code.
            circleVm.createCircle(
                binding.etCircleName.text.toString(),
                if (binding.switchInvite.isChecked) 2 else 1,
                if (binding.switchInvite.isChecked) binding.tvInviteCode.text.toString() else ""
            )
        }
        // A non-null info means the circle was created. A null value means failure, and errCode
        // then holds the reason.
        circleVm.createCircle.observe(this){ info ->
            if (info != null){
                loadingDialog.show()
                // 立即在主线程显示loading
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        loadingDialog.show()
                    }
                    // 在IO线程执行耗时操作
                    //发送消息 邀请他们加入圈子
                    withContext(Dispatchers.IO) {
                        // Sends run one after another on IO, with a 250 ms suspending pause
                        // between them, so 4 members add about 1 second before navigation.
                        createList.forEach {
                            IMMessageHelper.sendInviteCircleMessage(it.toString(),info.name.toString(),info.id.toString(),info.circleBg.toString())
                            delay(250)
                        }
                    }
                    // 回到主线程更新UI
                    withContext(Dispatchers.Main) {
                        // Runs only after every invite has been attempted. finish removes the
                        // form, so going back from the new circle does not return to it.
                        loadingDialog.dismiss()
                        //刷新下首页圈子数据
                        AppVM.getUserAllCircle()
                        //跳转
                        startActivity<CircleInfoActivity>(
                            "CIRCLE_ID" to info.id
                        )
                        finish()
                    }
                }
            }else{
                loadingDialog.dismiss()
                // Only errCode "2001" shows a dialog, and it cannot be dismissed with back or an
                // outside touch. Any other failure just hides the loading dialog.
                if (circleVm.createCircle.errCode =="2001"){
                    XpopupUtils.showSingle("最多只能加入10个圈子","",dismissOnBackPressed = false, dismissOnTouchOutside = false, buttonText = "确定")
                }
            }
        }
        binding.etCircleName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 9, for example "4/9", and 0 when the text is
                // null.
                binding.tvNum.text = "${s?.length ?: 0}/9"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Swaps the invite code row and the tips text, so exactly one of them is visible for each
        // switch state.
        binding.switchInvite.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.llInviteCode.animateVisible()
                binding.tvTips.animateGone()
            }else{
                binding.tvTips.animateVisible()
                binding.llInviteCode.animateGone()
            }
        }

        //点击生成随机
        binding.ivRefresh.click {
            // Rotation is reset to 0 in the end action because animating to 360 from an existing
            // 360 would not move on the next tap. The new code appears only after the 300 ms spin
            // ends.
            binding.ivRefresh.animate()
                .rotation(360f)
                .withEndAction{
                    randomInvite()
                    binding.ivRefresh.rotation = 0f
                }
                .setDuration(300)
                .start()
        }
        // 设置是否显示右下角的删除图标
        binding.addUserSelector.init(true)
        // 设置添加和点击成员的回调
        binding.addUserSelector.onItemClick = { type, item ->
            when(type){
                AddUserType.ADD ->{
                    //去添加人员
                    val selectJson = SelectMemberHelper.UserSelectionScenarioEnum.CREATE_CIRCLE_ADD_MEMBERS.scenario.create(excludeUser = binding.addUserSelector.memberList).toJson()
                    val intent = Intent(this, SelectedMemberActivity::class.java)
                    intent.putExtra("SELECTION_TYPE" , selectJson)
                    launcher.launch(intent)
                }
                AddUserType.NORMAL ->{
                    // The userId is converted to a string for the extra.
                    startActivity<FriendInfoActivity>("USER_ID" to item?.user?.userId.toString())
                }
                else ->{

                }
            }
        }
    }

    /**
     * 随机生成模块
     */
    private fun randomInvite(){
        // Called on start and after each refresh spin, so a code is already filled in before the
        // switch is turned on.
        binding.tvInviteCode.setText(BusinessTools.generateRandomString())
    }

    override fun initData() {

    }
}
