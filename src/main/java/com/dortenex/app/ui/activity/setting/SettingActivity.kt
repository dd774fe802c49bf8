/*
 * Runs the settings screen: it shows the signed-in user's account details, four collapsible
 * sections, switches that mirror runtime permission state, and rows that open other screens.
 * initView sets things up in this order: section measuring, title, listeners, then user info. The
 * user rows are rendered again whenever a USER_REFRESH_INFO event arrives. The permission switches
 * are read from XXPermissions on entry and after a full grant; tapping a row either requests the
 * permission or opens the system app-details page. Each section records its full height on its
 * first pre-draw, then shrinks to DEFAULT_HEIGHT and expands or collapses on tap.
 */
package com.dortenex.app.ui.activity.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewTreeObserver

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySettingBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.activity.user.ChangePhoneActivity
import com.dortenex.app.ui.activity.user.LoginRecordActivity
import com.dortenex.app.ui.activity.user.LogoutActivity
import com.dortenex.app.ui.activity.user.SetNewPasswordActivity
import com.dortenex.app.ui.activity.user.VerifyAuthActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.UserVM
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.animateHeight
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.height
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.post
import com.galrabex.androidktx.core.toBundle

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Settings activity built on AdapterPtActivity with a view-binding layout; the per-section state
 * below is held only in fields.
 */
class SettingActivity : AdapterPtActivity<ActivitySettingBinding>() {
    /**
     * Created on first access through getVM, so the view model is only built once a search-type
     * row is tapped.
     */
    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }
    /**
     * Expansion flags all start false, because initExpand shrinks every section to DEFAULT_HEIGHT
     * before it is first shown.
     */
    private var safeIsExpanded = false
    private var messageIsExpanded = false
    private var findMeIsExpanded = false
    private var permissionIsExpanded = false
    /**
     * Records which permission the app-details page was last opened for; it starts as None.
     */
    private var permissionType = PermissionType.None

    // 分别用于存储展开和收起的高度
    private var safeMaxHeight = 0
    /**
     * Filled by the posted read in initExpand after the shrink is laid out; each stays 0 until
     * that post runs.
     */
    private var safeMinHeight = 0
    private var messageMaxHeight = 0
    private var messageMinHeight = 0
    private var findMeMaxHeight = 0
    private var findMeMinHeight = 0
    private var permissionMaxHeight = 0
    private var permissionMinHeight = 0

    companion object {
        /**
         * Collapsed section height: 88 dp converted to pixels on tablets, otherwise 88 pt
         * converted through AdaptScreenUtils.
         */
        val DEFAULT_HEIGHT =
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(88f) else AdaptScreenUtils.pt2Px(88F)
        /**
         * Single-permission arrays shared by getAllPermission and the PermissionType entries.
         */
        val locationPermission = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        val imagePermission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        val cameraPermission = arrayOf(Manifest.permission.CAMERA)
        val recordAudioPermission = arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * When the activity is recreated with a saved state, the app is relaunched through AppUtils
     * instead of restoring this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.dTag("savedInstanceState", savedInstanceState.toString())
        if (savedInstanceState != null) {
            AppUtils.relaunchApp(true)
        }
    }

    override fun initData() {
    }

    /**
     * initExpand runs first so its pre-draw listeners are registered before the layout is drawn
     * for the first time.
     */
    override fun initView() {
        initExpand()
        initTitle("设置")
        initListener()
        setUserInfo()
    }

    /**
     * Does nothing when UserHelper has no user, so the rows keep their layout defaults.
     */
    private fun setUserInfo() {
        UserHelper.getUser()?.apply {
            binding.apply {
                tvNumber.text = id.toString()
                // The masked phone is shown, or the "not bound" text when it is null or empty.
                tvMobilePhone.text = if (hidePhone().isNullOrEmpty()) "未绑定" else hidePhone()
                // The password itself is never shown; only whether one is set.
                tvSettingPassword.text = if (isSettingPwd()) "******" else "未设置"
                // The switches take the user's search settings; the tap handlers below only send
                // updates and do not flip these switches.
                switchAccount.isChecked = searchByUserId()
                switchPhone.isChecked = searchByPhone()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    private fun initListener() {
        // Syncs the four permission switches with the current grant state as the screen opens.
        getAllPermission()
        // Observed with the activity as lifecycle owner; each event re-reads the user and refills
        // the rows in setUserInfo.
        LiveEventBus.get<String>("USER_REFRESH_INFO").observe(this) {
            setUserInfo()
        }
        // 加载头像
        binding.ivAvatar.load(UserHelper.getUser()?.avatar, R.mipmap.icon_avatar)
        binding.llChangeAccount.click {
            startActivity(Intent(this, SwitchAccountActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
        // If a password exists, the user confirms first and goes to VerifyAuthActivity with
        // SHOW_PWD set; otherwise SetNewPasswordActivity opens directly in Init mode.
        binding.llLoginPassword.click {
            if (UserHelper.isSettingPwd()) {
                XpopupUtils.showDouble("您需要修改密码？", "") {
                    startActivity(Intent(this, VerifyAuthActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The !! throws if toBundle returns null.
                        putExtras(arrayOf<Pair<String, Any?>>("SHOW_PWD" to true).toBundle()!!)
                    })
                }
            } else {
                startActivity(Intent(this, SetNewPasswordActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(
                        arrayOf<Pair<String, Any?>>(
                            "SET_MODE" to SetNewPasswordActivity.Companion.SetPasswordMode.Init.type
                        ).toBundle()!!
                    )
                })
            }
        }

        // With no phone bound, ChangePhoneActivity opens in Init mode; otherwise a dialog shows
        // the masked number with a +86 prefix and opens Change mode on confirm.
        binding.llMobilePhone.click {
            if (UserHelper.getUser()?.phone.isNullOrEmpty()) {
                startActivity(Intent(this, ChangePhoneActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(
                        arrayOf<Pair<String, Any?>>(
                            "SET_MODE" to ChangePhoneActivity.Companion.SetPhoneNumMode.Init.type
                        ).toBundle()!!
                    )
                })
            } else {
                XpopupUtils.showDouble(
                    "更换已绑定的手机号",
                    "当前绑定的手机号为\n+86 ${UserHelper.getUser()?.hidePhone()}",
                    "更换"
                ) {
                    startActivity(Intent(this, ChangePhoneActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtras(
                            arrayOf<Pair<String, Any?>>(
                                "SET_MODE" to ChangePhoneActivity.Companion.SetPhoneNumMode.Change.type
                            ).toBundle()!!
                        )
                    })
                }
            }

        }

        binding.llLoginDevice.click {
            startActivity(Intent(this, LoginRecordActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        // Only flips the switch; nothing in this class stores the notify setting.
        binding.llNotify.click {
            binding.switchNotify.isChecked = !binding.switchNotify.isChecked
        }

        // A stored searchByUserId of 1 counts as enabled and sends 2, anything else sends 1. For
        // example, 1 gives 2 and 0 gives 1. The launch runs in GlobalScope, so it is not tied to
        // this activity's lifecycle.
        binding.llFindAccount.click {
            GlobalScope.launch {
                val isChecked = UserHelper.getUser()?.searchByUserId == 1
                val searchType = if (isChecked) 2 else 1
                userVM.updateUserSearchType(searchType, false)
            }
        }

        binding.llFindPhone.click {
            GlobalScope.launch {
                val isChecked = UserHelper.getUser()?.searchByPhone == 1
                val searchType = if (isChecked) 2 else 1
                // The second argument is true here and false for the account row, which selects
                // phone search instead of account search.
                userVM.updateUserSearchType(searchType, true)
            }

        }

        // A checked switch means the permission is granted and the app cannot revoke it itself, so
        // the system details page opens. Otherwise the permission is requested, and a denial shows
        // the matching explanation popup.
        binding.clLocation.click {
            if (binding.switchLocation.isChecked) {
                openAppDetailsSafely(this, PermissionType.LOCATION)
            } else {
                // 请求系统权限
                requestPermissionsNow(Manifest.permission.ACCESS_COARSE_LOCATION) {
                    XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.Position)
                }
            }
        }
        binding.clPhoto.click {
            if (binding.switchPhoto.isChecked) {
                openAppDetailsSafely(this, PermissionType.PHOTO)
            } else {
                // 请求系统权限
                requestPermissionsNow(Manifest.permission.READ_MEDIA_IMAGES) {
                    XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.PhotoAlbum)
                }
            }
        }
        binding.clCamera.click {
            if (binding.switchCamera.isChecked) {
                openAppDetailsSafely(this, PermissionType.CAMERA)
            } else {
                // 请求系统权限
                requestPermissionsNow(Manifest.permission.CAMERA) {
                    XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.Camera)
                }
            }
        }
        binding.clMirco.click {
            if (binding.switchMicro.isChecked) {
                openAppDetailsSafely(this, PermissionType.AUDIO)
            } else {
                // 请求系统权限
                requestPermissionsNow(Manifest.permission.RECORD_AUDIO) {
                    XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.Mike)
                }
            }
        }

        binding.llAbout.click {
            // 关于我们
            startActivity(Intent(this, AboutActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        binding.llCustomer.click {
            startActivity(Intent(this, CustomerServiceCenterActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        binding.llLogout.click {
            startActivity(Intent(this, LogoutActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        // 登录成功后关闭所有页面并回到主页
        LiveEventBus.get<Any>("USER_LOGIN_SUCCESS").observe(this) {
            // Every activity, this one included, is finished before MainActivity starts in a new
            // task.
            ActivityUtils.finishAllActivities()
            startActivity(Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
        binding.tvExit.click {
            // 退出登录
            UserHelper.loginOut {
                OneKeyWrapper.startLoginPage()
            }
        }
    }

    /**
     * Requests one permission through XXPermissions. All switches are refreshed only when the
     * result reports all requested permissions granted, so a partial grant leaves them as they
     * were.
     */
    private fun requestPermissionsNow(
        permission: String,
        onDeniedCallback: () -> Unit
    ) {
        XXPermissions.with(this)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        getAllPermission()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // The caller's popup is shown first, then the library's default denied
                    // handling runs.
                    onDeniedCallback()
                    super.onDenied(permissions, never)
                }
            })
    }

    /**
     * Reads each permission group's current state, so a switch shows granted or not granted and
     * has no separate stored value.
     */
    private fun getAllPermission() {
        binding.apply {
            switchLocation.isChecked = isPermissionGranted(locationPermission)
            switchPhoto.isChecked = isPermissionGranted(imagePermission)
            switchCamera.isChecked = isPermissionGranted(cameraPermission)
            switchMicro.isChecked = isPermissionGranted(recordAudioPermission)
        }
    }

    /**
     * Targets this package's own details page through a package: URI. resolveActivity guards
     * devices with no handler, and permissionType is recorded only after the page was actually
     * started.
     */
    private fun openAppDetailsSafely(context: Context, permissionType: PermissionType) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${context.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            this.permissionType = permissionType
        } else {
            Tool.toastCircle(this, "无法打开应用详情页")
        }
    }


    /**
     * Passes the whole array to XXPermissions.isGranted.
     */
    private fun isPermissionGranted(permission: Array<String>): Boolean {
        return XXPermissions.isGranted(this, permission)
    }


    /**
     * For each of the four sections, the first pre-draw records the laid-out height as the
     * expanded height, sets the view to DEFAULT_HEIGHT, and posts a read of the resulting
     * collapsed height. Returning true lets that draw pass go ahead.
     */
    private fun initExpand() {
        binding.llAccountSafe.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the measuring runs once; later pre-draws would otherwise
                // overwrite the max with the collapsed height.
                binding.llAccountSafe.viewTreeObserver.removeOnPreDrawListener(this)
                // 保存最大高度
                safeMaxHeight = binding.llAccountSafe.height
                // 设置为小高度
                binding.llAccountSafe.height(DEFAULT_HEIGHT)
                // 保存最小高度
                post { safeMinHeight = binding.llAccountSafe.height }
                return true
            }
        })

        binding.llMessage.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.llMessage.viewTreeObserver.removeOnPreDrawListener(this)
                // 保存最大高度
                messageMaxHeight = binding.llMessage.height
                // 设置为小高度
                binding.llMessage.height(DEFAULT_HEIGHT)
                // 保存最小高度
                post { messageMinHeight = binding.llMessage.height }
                return true
            }
        })

        binding.llFindMe.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.llFindMe.viewTreeObserver.removeOnPreDrawListener(this)
                // 保存最大高度
                findMeMaxHeight = binding.llFindMe.height
                // 设置为小高度
                binding.llFindMe.height(DEFAULT_HEIGHT)
                // 保存最小高度
                post { findMeMinHeight = binding.llFindMe.height }
                return true
            }
        })

        binding.llPermission.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.llPermission.viewTreeObserver.removeOnPreDrawListener(this)
                // 保存最大高度
                permissionMaxHeight = binding.llPermission.height
                // 设置为小高度
                binding.llPermission.height(DEFAULT_HEIGHT)
                // 保存最小高度
                post { permissionMinHeight = binding.llPermission.height }
                return true
            }
        })

        // llSafe receives the tap but llAccountSafe is resized. When collapsed, it animates to the
        // recorded max and the arrow turns to 90 degrees over 400 ms; when expanded, it returns to
        // the min and 0 degrees. The flag flips after the animation starts.
        binding.llSafe.click {
            if (safeIsExpanded) {
                binding.llAccountSafe.animateHeight(safeMinHeight)
                binding.ivSafeArrow.animate().rotation(0f).setDuration(400).start()
            } else {
                binding.llAccountSafe.animateHeight(safeMaxHeight)
                binding.ivSafeArrow.animate().rotation(90f).setDuration(400).start()
            }
            safeIsExpanded = !safeIsExpanded
        }

        // Here the same view both receives the tap and is resized, so taps anywhere inside the
        // expanded section also collapse it.
        binding.llMessage.click {
            if (messageIsExpanded) {
                binding.llMessage.animateHeight(messageMinHeight)
                binding.ivMessageArrow.animate().rotation(0f).setDuration(400).start()
            } else {
                binding.llMessage.animateHeight(messageMaxHeight)
                binding.ivMessageArrow.animate().rotation(90f).setDuration(400).start()
            }
            messageIsExpanded = !messageIsExpanded
        }

        binding.llFindMe.click {
            if (findMeIsExpanded) {
                binding.llFindMe.animateHeight(findMeMinHeight)
                binding.ivFindMeArrow.animate().rotation(0f).setDuration(400).start()
            } else {
                binding.llFindMe.animateHeight(findMeMaxHeight)
                binding.ivFindMeArrow.animate().rotation(90f).setDuration(400).start()
            }
            findMeIsExpanded = !findMeIsExpanded
        }

        binding.llPermission.click {
            if (permissionIsExpanded) {
                binding.llPermission.animateHeight(permissionMinHeight)
                binding.ivPermissionArrow.animate().rotation(0f).setDuration(400).start()
            } else {
                binding.llPermission.animateHeight(permissionMaxHeight)
                binding.ivPermissionArrow.animate().rotation(90f).setDuration(400).start()
            }
            permissionIsExpanded = !permissionIsExpanded
        }
    }

    /**
     * Links a numeric code to the permission array each settings row checks. None, with code -1
     * and an empty array, is the starting value of permissionType.
     */
    enum class PermissionType(val value: Int, val permission: Array<String>) {
        LOCATION(1, locationPermission),
        PHOTO(2, imagePermission),
        CAMERA(3, cameraPermission),
        AUDIO(4, recordAudioPermission),
        None(-1, arrayOf()),
    }
}
