/*
 * Holds a user's profile and privacy settings, with helpers that turn coded fields into display
 * values. Flags stored as 1 mean enabled, gender codes 1 and 2 map to 男 and 女 in both directions,
 * and the phone number is masked for display. getMineInfo joins age, school and MBTI into one
 * styled line, adds a gender icon, and writes the result into the given TextView.
 */
package com.dortenex.app.tools

import android.widget.TextView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.galrabex.androidktx.widget.SuperDrawable
import java.util.Calendar

data class AppUserInfo(
    var avatar: String?,
    val balance: Int?,
    var birthYear: String?,
    val createTime: String?,
    var gender: Int?, // 1-男，2-女
    var homeBg: String?,
    val id: Int?,
    var mbti: String?,
    var nickname: String?,
    val password: String?,
    val phone: String?,
    var profile: String?,
    var school: String?,
    var searchByPhone: Int?, // 是否手机搜索
    var searchByUserId: Int?, // 是否用户ID搜索
    var showBirthYear: Int?, // 是否展示年龄
    var showGender: Int?, // 是否展示性别
    var showMbti: Int?, // 是否展示mbti
    val status: Int?,
    val pwdFlag: Boolean?,
    val walletPassword: String?,
) {

    /**
     * A null flag counts as no password set.
     */
    fun isSettingPwd(): Boolean {
        return pwdFlag ?: false
    }

    fun searchByPhone(): Boolean {
        return searchByPhone == 1
    }
    fun searchByUserId(): Boolean {
        return searchByUserId == 1
    }

    fun hidePhone(): String {
        // Only 11-character numbers are masked: "13812345678" becomes "138****5678". Null or any
        // other length yields "".
        return if (phone.isNullOrEmpty() || phone.length != 11) return ""
        else phone.replaceRange(3,7,"****")
    }

    fun genderText(): String {
        return when (gender) {
            1 ->  "男"
            2 ->  "女"
            else -> ""
        }
    }

    /**
     * Any text other than 男 or 女 clears gender to null.
     */
    fun genderToInt(text: String) {
        gender = when (text) {
            "男" -> 1
            "女" -> 2
            else -> null
        }
    }

    fun getMineInfo(textView: TextView) {
        // Tablets size the icon in dp, and other devices use the adapted pt unit.
        val pt24 = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(24f) else AdaptScreenUtils.pt2Px(24f)
        val pt10 = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(10f) else AdaptScreenUtils.pt2Px(10f)
        val spList: MutableList<String> = mutableListOf()
        // Age is the current year minus birthYear with 年 stripped, so "1998年" gives the current
        // year minus 1998, followed by 岁.
        val age =
            if (birthYear.isNullOrEmpty()) ""
            else "${Calendar.getInstance()[Calendar.YEAR] - (birthYear?.replace("年", "")?.toIntOrNull() ?: 0)}岁"

        if (age.isNotEmpty()) spList.add(age)
        if (!school.isNullOrEmpty()) spList.add(school.orEmpty())
        if (!mbti.isNullOrEmpty()) spList.add(mbti.orEmpty())
        // Empty parts are skipped, so the separator never doubles.
        val spText = spList.joinToString(separator = " · ")

        val spanUtils = SpanUtils.with(textView).append(spText)
        // Gender values other than 1 or 2 add no icon.
        when (gender) {
            1 -> spanUtils.append(" · ").appendImage(SuperDrawable().apply {
                setLeftDrawable(R.mipmap.icon_gender_man, pt24, pt24, pt10)
                setPadding(bottom = 10)
            })
            2 -> spanUtils.append(" · ").appendImage(SuperDrawable().apply {
                setLeftDrawable(R.mipmap.icon_gender_woman, pt24, pt24, pt10)
                setPadding(bottom = 10)
            })
        }
        // create() applies the built spans directly to textView, and nothing is returned.
        spanUtils.setVerticalAlign(SpanUtils.ALIGN_CENTER).create()
    }
}
