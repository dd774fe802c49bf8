package com.dortenex.app.ui.activity.user

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityEditInfoBinding
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.picker.PickDataHelper
import com.dortenex.app.ui.picker.PickerUtils
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.widthAndHeight

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen for editing the signed-in user's profile. Every picker and text field writes its change
 * into copyUser and calls enableRight, and the title-bar confirm button sends copyUser through
 * userVM.updateInfo. The screen closes only when that call reports true.
 */
class EditInfoActivity : AdapterPtActivity<ActivityEditInfoBinding>() {
    /**
     * Registered in initView and launched from the avatar click. Its result is read from the
     * "IMAGE" extra.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Resolved on first access with !!, so it throws if UserHelper has no user at that point. All
     * edits are written into this object, and it is the object passed to updateInfo.
     */
    private val copyUser: AppUserInfo by lazy { UserHelper.getUser()!! }
    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }

    /**
     * 是否显示性别：1/2
     */
    private var isShowGender = false
    /**
     * Passed to the gender picker as the current selection. It starts from the stored user's
     * genderText(), or empty if there is no user.
     */
    private var genderText = ""

    /**
     * 需要显示MBTI：1/2
     */
    private var isShowMbti = false
    private var mbtiText = ""

    /**
     * 是否显示生日；1/2
     */
    private var isShowBirthday = false
    /**
     * Fallback initial value for the birth picker. It is used when the stored birthYear is null or
     * empty.
     */
    private var selectedTime = 946684800000

    override fun initView() {
        initTitle("编辑资料")

        // 设置生日默认选中
        val birthYear = UserHelper.getUser()?.birthYear
        // A stored year such as "1998" becomes the millis of 1 January 1998 at local midnight.
        // Text that cannot be parsed gives 0 instead.
        if (!birthYear.isNullOrEmpty()) {
            selectedTime =
                stringToTimestamp(birthYear, "yyyy")
        }
        genderText = UserHelper.getUser()?.genderText() ?: ""
        mbtiText = UserHelper.getUser()?.mbti ?: ""
        // Each flag is true only when the stored value is exactly 2. The pickers write it back as
        // 2 for true and 1 for false.
        isShowGender = copyUser.showGender == 2
        isShowMbti = copyUser.showMbti == 2
        isShowBirthday = copyUser.showBirthYear == 2

        // registerForActivityResult must run before the activity reaches STARTED, so it is
        // registered here rather than at click time.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK with a non-empty "IMAGE" extra changes the avatar and enables
            // confirm. A cancelled pick changes nothing.
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val image = data?.getStringExtra("IMAGE")
                if (!image.isNullOrEmpty()) {
                    copyUser.avatar = image
                    binding.ivAvatar.load(image)
                    enableRight()
                }
            }
        }

        binding.apply {
            ivAvatar.click {
                val intent = Intent(this@EditInfoActivity, ImageBlackActivity::class.java)
                intent.putExtra("IS_AVATAR", true)
                // Sends the avatar stored in UserHelper, not the one already written into
                // copyUser.
                intent.putExtra("IMAGE", UserHelper.getUser()?.avatar ?: "")
                launcher.launch(intent)
            }

            etNickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // This also fires when setUserInfo calls setText, so prefilling writes the same
                // values back into copyUser.
                override fun afterTextChanged(p0: Editable?) {
                    enableRight()
                    copyUser.nickname = p0.toString()
                    // The counter shows the current length over 10. For example, "abc" shows
                    // "3/10".
                    tvNickNameLength.text = "${p0.toString().length}/10"
                }
            })

            etSchool.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    enableRight()
                    copyUser.school = p0.toString()
                }
            })

            etDescribe.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    enableRight()
                    copyUser.profile = p0.toString()
                    tvDescribeLength.text = "${p0.toString().length}/50"
                }
            })
            // onSelected updates the label and the gender on copyUser. onCheck only toggles the
            // visibility flag.
            llGender.click {
                PickerUtils.showSingleSelected(
                    this@EditInfoActivity,
                    PickDataHelper.simpleGender().toMutableList(),
                    genderText,
                    isShort = false,
                    isCheck = isShowGender,
                    onSelected = {
                        genderText = it
                        tvGender.text = genderText
                        copyUser.genderToInt(genderText)
                        enableRight()
                    }, onCheck = {
                        isShowGender = it
                        copyUser.showGender = if (isShowGender) 2 else 1
                        enableRight()
                    })
            }
            llMbti.click {
                PickerUtils.showSingleSelected(
                    this@EditInfoActivity,
                    PickDataHelper.mbti().toMutableList(),
                    mbtiText,
                    isShort = false,
                    isCheck = isShowMbti,
                    onSelected = {
                        mbtiText = it
                        tvMBTI.text = mbtiText
                        copyUser.mbti = mbtiText
                        enableRight()
                    }, onCheck = {
                        isShowMbti = it
                        copyUser.showMbti = if (isShowMbti) 2 else 1
                        enableRight()
                    })
            }
            // The picker opens at selectedTime and is bounded from a 1970 start to the current
            // time. The check box controls whether the birth year is shown.
            llBirth.click {
                PickerUtils.showTime(
                    this@EditInfoActivity,dateMode = true,
                    selectedTime,
                    TimeUtils.string2Millis("1970-01-01", "yyyy"),
                    System.currentTimeMillis(),
                    isShowBirthday, {
                        selectedTime = it
                        // The label gets a "年" suffix, but copyUser stores the bare year. For
                        // example, a 1998 pick shows "1998年" and stores "1998".
                        val time = TimeUtils.millis2String(it, "yyyy") + "年"
                        val value = TimeUtils.millis2String(it, "yyyy")
                        tvBirth.text = time
                        copyUser.birthYear = value
                        enableRight()
                    }, {
                        isShowBirthday = it
                        copyUser.showBirthYear = if (isShowBirthday) 2 else 1
                        enableRight()
                    })
            }
        }
    }

    /**
     * Sizes are converted from dp on tablets and from pt otherwise. The button is styled and left
     * disabled until an edit calls enableRight.
     */
    private fun initRight() {
        binding.layoutTitle.apply {
            tvRightText.apply {
                visible()
                val bg = color(R.color.main_color)
                val size = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(46f) else AdaptScreenUtils.pt2Px(46f)
                setup(solidColor = bg, cornerRadius = size)
                text = "确定"
                setTextColor(color(R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_PT, 28f)
                val width = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(108f) else AdaptScreenUtils.pt2Px(108f)
                val height = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(52f) else AdaptScreenUtils.pt2Px(52f)
                widthAndHeight(width, height)
                disable(color(R.color.color_E1E1E1), color(R.color.color_BFBFBF))
                // Sends the whole copyUser. The outcome arrives through the updateInfo LiveData
                // observed in initData.
                click { userVM.updateInfo(copyUser) }
            }
        }
    }

    /**
     * Called by every edit callback. Calling it repeatedly is harmless because it only restyles
     * the button as enabled.
     */
    fun enableRight(){
        binding.layoutTitle.tvRightText.enable(color(R.color.main_color), color(R.color.white))
    }

    override fun initData() {
        // A false result keeps the screen open with the edits intact.
        userVM.updateInfo.observe(this) {
            if (it) {
                finish()
            }
        }
        setUserInfo()
        // This must run after setUserInfo. The setText calls there trigger the watchers'
        // enableRight, and the disable inside initRight resets the button so it stays off until a
        // real edit.
        initRight()
    }

    /**
     * Reads from UserHelper rather than copyUser and does nothing if there is no user. The birth
     * label shows the bare stored year, without the suffix the picker adds.
     */
    private fun setUserInfo() {
        UserHelper.getUser()?.let {
            binding.apply {
                // 头像
                ivAvatar.load(it.avatar, R.mipmap.icon_avatar)
                // 用户昵称
                etNickName.setText(it.nickname ?: "")
                // 用户性别
                tvGender.text = it.genderText()
                // 生日
                tvBirth.text = it.birthYear ?: ""
                // mbti
                tvMBTI.text = it.mbti ?: ""
                // 学校
                etSchool.setText(it.school ?: "")
                // 简介
                etDescribe.setText(it.profile ?: "")
            }
        }
    }

    /**
     * Returns 0 when the input is null, because parsing "" throws and the exception is caught, and
     * also when the text cannot be parsed. With the "yyyy" pattern, "2001" gives the millis of 1
     * January 2001 at local midnight.
     */
    private fun stringToTimestamp(dateString: String?, format: String): Long {
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        return try {
            sdf.parse(dateString ?: "")?.time ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }



}
