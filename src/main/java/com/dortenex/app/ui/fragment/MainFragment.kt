/*
 * Hosts a pager with one page per joined circle, a swipeable title strip above it, and a slide-in
 * panel that lists the user's circles. Joined circles arrive through circleVM.joinCircleName. Each
 * success or error rebuilds the page fragments, the title adapter and the pager, and event-bus
 * messages trigger reloads, refreshes of single pages or jumps to a given circle. pageSelect and
 * selectedId are shared by title clicks, the pager callback and the drag-sort observers, which
 * keeps the highlighted title, the pager position and the saved order in step. showManager and
 * circleEmpty decide which of the pager, the empty hint and the manager panel is shown.
 */
package com.dortenex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentMainBinding
import com.dortenex.app.entity.CircleEntity
import com.dortenex.app.entity.CircleListEntity
import com.dortenex.app.entity.CircleSimpleEntity
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Ext.bindDataSwiped
import com.dortenex.app.tools.ImageSizeCalculator
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.tools.SharedViewModel
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.tools.bindSwipedFragment
import com.dortenex.app.ui.activity.circle.CircleInfoActivity
import com.dortenex.app.ui.activity.circle.CreateCircleActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.CircleVM
import com.dortenex.app.widget.swipe.SwipeAdapter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.camera.scan.CameraScan
import com.lxj.easyadapter.EasyAdapter
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment
import com.galrabex.androidktx.core.animateGone
import com.galrabex.androidktx.core.animateHeight
import com.galrabex.androidktx.core.animateHorizontalGone
import com.galrabex.androidktx.core.animateHorizontalVisible
import com.galrabex.androidktx.core.animateVisible
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.doOnceIn
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.post
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.observeState
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.qrcode.QrCodeUtil
import com.galrabex.androidktx.widget.ShapeTextView
import java.util.ArrayList

class MainFragment : PagerLazyVBFragment<FragmentMainBinding>() {

    /**
     * One page per circle, in the order of the list last passed to initViewPager. It is cleared
     * and refilled on each rebuild, so its indexes line up with pageSelect and the title list only
     * after a rebuild.
     */
    internal val fragments = mutableListOf<MainCircleFragment>()
    /**
     * True while the manager panel is open. The flManager click flips it, and title clicks read it
     * to close the panel after switching pages.
     */
    internal var showManager = false
    /**
     * Index of the selected page in fragments and in the title list. It is set by title clicks,
     * onPageSelected and findSelectView, and read when styling titles.
     */
    internal var pageSelect = 0
    /**
     * Last ViewPager2 scroll state (0 idle, 1 dragging, 2 settling). onPageScrolled reads it to
     * detect a drag past the last page.
     */
    private var pageScrollState = 0
    /**
     * Circle id of the selected page, so a reloaded or reordered list can find the same circle
     * again. It is 0 when there is no circle.
     */
    internal var selectedId = 0
    /**
     * Blocks hideTopAndBottom from starting another animation while the 500 ms window is open.
     */
    private var isAnim = false
    /**
     * Whether the manager list last loaded was empty. closeManager and showManager use it to
     * choose between the empty hint and the pager. It starts true, so the hint is chosen until
     * data arrives.
     */
    internal var circleEmpty = true
    internal val shareViewModel by lazy { getVM(SharedViewModel::class.java) }
    internal val circleVM by lazy { getVM(CircleVM::class.java) }
    /**
     * Set together with newCircleId by the TO_NEW_CIRCLE event. Both are consumed once by
     * toNewCircle() after the next successful load.
     */
    private var toNewCircle = false
    private var newCircleId = 0
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Stops observeDataChanges from registering a second set of observers on later reloads.
     */
    private var dataObserved = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is registered here, before the fragment starts, and both QR-scan entries
        // reuse it. On RESULT_OK the scanned text, which may be null, goes to
        // BusinessTools.scanResult.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val scanResult = result.data?.getStringExtra(CameraScan.SCAN_RESULT)
                BusinessTools.scanResult(scanResult)
            }
        }
    }

    /**
     * Collapses the top bar to height 0, or expands it to 165 (dp on tablets, pt otherwise), and
     * asks MainActivity to hide or show its bottom bar. A call made within 500 ms of an earlier
     * one is dropped, so frequent calls from onPageScrolled start at most one animation per half
     * second.
     */
    fun hideTopAndBottom(isHide: Boolean = true) {
        if (isAnim) return
        isAnim = true
        // The flag is cleared after a fixed 500 ms, not when the height animation ends.
        postDelay(500) {
            isAnim = false
        }
        if (isHide) {
            binding.llTop.animateHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f))
        } else {
            binding.llTop.animateHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(165f) else AdaptScreenUtils.pt2Px(165f))
        }
        (activity as MainActivity).hideBottom(isHide)
    }

    /**
     * Lets callers outside the fragment read showManager.
     */
    fun managerIsExpand(): Boolean {
        return showManager
    }

    override fun initView() {
        // Queued with post, so both steps run after initView has returned.
        post {
            ImageSizeCalculator.measureMaxHeight()
            reduceTouchSlop()
        }
        LiveEventBus.get<String>("REFRESH_ANSWER").observe(this) {
            // Does nothing when pageSelect is not a valid index into fragments.
            fragments.getOrNull(pageSelect)?.refresh()
        }
        // Loads joined circles now only when logged in. Later loads come from the login,
        // circle-refresh and new-circle events below.
        if (UserHelper.isLogin()) circleVM.joinCircleName()
        LiveEventBus.get<Any>("USER_LOGIN_SUCCESS").observe(this) {
            circleVM.joinCircleName()
        }
        LiveEventBus.get<Any>("USER_CIRCLE_REFRESH").observe(this) {
            circleVM.joinCircleName()
        }
        // The payload is a circle id. The flag makes the next successful load jump to that circle.
        LiveEventBus.get<Int>("TO_NEW_CIRCLE").observe(this) {
            toNewCircle = true
            newCircleId = it
            circleVM.joinCircleName()
        }
        // The payload is a JSON array of circle id strings, e.g. ["12","30"]. The first id is
        // jumped to, and each id is compared as an Int with fmCircleId to refresh the matching
        // pages. item.toInt() throws on a non-numeric id.
        LiveEventBus.get<String>("REFRESH_CIRCLE_LIST").observe(this) {
            val list: List<String> = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(it, object : TypeToken<List<String>>() {}.type)
            // jumpToCircle only clicks after a 1 s delay, so the page refreshes below run before
            // the jump takes effect.
            list.firstOrNull()?.let { id -> jumpToCircle(id) }

            val refreshCircleList: List<String>? = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(it, object : TypeToken<List<String>>() {}.type)
            refreshCircleList?.forEach { item ->
                val fragment = fragments.find { fragment -> fragment.fmCircleId == item.toInt() }
                fragment?.refresh()
            }
        }
        // On success the manager is closed and the pages are rebuilt from the joined circles. On
        // error (or no circle joined) an empty pager is built, so the title adapter still exists.
        binding.stateLayout.observeState(this, circleVM.joinCircleName, onSuccess = {
            closeManager()
            shareViewModel.updateOriginList(circleVM.joinCircleName.value ?: ArrayList())
            initViewPager(circleVM.joinCircleName.value ?: ArrayList())
            observeDataChanges()
            binding.llNoCircle.gone()
            // closeManager may have started fading the pages out (its circle flag lags behind);
            // that fade would hide them again when it ends.
            binding.stateLayout.animate().cancel()
            binding.stateLayout.visible()
            toNewCircle()
        }, onError = {
            shareViewModel.updateOriginList(ArrayList())
            initViewPager(ArrayList())
            observeDataChanges()
            binding.stateLayout.gone()
            binding.llNoCircle.visible()
        })
        initManagerCircle()

        // Builds the empty-state text from "加入", a space, "或", a space and "创建", with two
        // clickable spans. The first starts a QR scan through launcher: a popup asks for camera
        // permission first, and the trailing lambda shows the camera denied-permission popup. The
        // second opens CreateCircleActivity. Space widths follow the same tablet dp / phone pt
        // rule as the rest of the screen.
        SpanUtils.with(binding.tvAddOrCreate).append("加入").setClickSpan(color(R.color.main_color), true) {
            QrCodeUtil.startToWechatQr(this, onRequestPermission = { content, grant ->
                XpopupUtils.showDouble("权限请求", content, onRightCLick = { grant(true) })
            }, launcher = launcher) {
                XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.Camera)
            }
        }.appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(10f) else AdaptScreenUtils.pt2Px(10f)).append("或")
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(10f) else AdaptScreenUtils.pt2Px(10f))
            .append("创建").setClickSpan(color(R.color.main_color), true) {
                startActivity(Intent(activity, CreateCircleActivity::class.java))
            }.create()
    }

    /**
     * Runs after every successful load but acts only when TO_NEW_CIRCLE set the flag. It waits 400
     * ms for the rebuilt title list, jumps, and then clears the flag so later reloads do not jump
     * again.
     */
    private fun toNewCircle() {
        if (!toNewCircle) return
        postDelay(400) {
            jumpToCircle(newCircleId.toString())
            toNewCircle = false
        }
    }

    /**
     * Finds the title whose id, as a string, equals targetId; with no match nothing happens. It
     * scrolls first so the item view gets created. After 1 s it clicks that view, which runs the
     * title click handler (sets pageSelect, moves the pager, records selectedId). 500 ms later it
     * selects MainActivity tab 1. If the view is still not laid out by then, no click happens, but
     * the tab is still selected.
     */
    private fun jumpToCircle(targetId: String) {
        // 获取目标 ID 在列表中的位置
        val adapter = binding.recyclerViewTop.adapter as EasyAdapter<CircleSimpleEntity>
        val index = adapter.data.indexOfFirst { it.id.toString() == targetId }

        if (index != -1) {
            // 1. 立即滚动到目标位置（确保 View 被创建）
            binding.recyclerViewTop.scrollToPosition(index)

            // 2. 延迟一小段时间等待 RecyclerView 完成滚动和布局
            binding.recyclerViewTop.postDelayed({
                // 3. 直接找到该位置的 View 并点击
                val layoutManager = binding.recyclerViewTop.layoutManager
                val targetView = layoutManager?.findViewByPosition(index)
                targetView?.performClick()
                postDelay(500) {
                    (activity as MainActivity).tabSelect(1)
                }
            }, 1000)
        }
    }

    /**
     * Sets up the manager panel list. It is first bound to the current value of
     * AppVM.circleLiveData (or an empty list), and the observer below later replaces that data.
     */
    private fun initManagerCircle() {
        binding.recyclerViewManager.divider(color(R.color.trans), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(50f) else AdaptScreenUtils.pt2Px(50f)).bindData(
            AppVM.circleLiveData.value ?: ArrayList(), R.layout.item_manager_circle
        ) { holder, t, _ ->
            holder.setText(R.id.tvName, t.name ?: "")
            holder.getView<ImageView>(R.id.ivCircleAvatar).load(
                t.circleBg, R.mipmap.bg_me
            )
            val tvManager = holder.getView<View>(R.id.tvManager)
            // The manage badge is shown only for circles whose canManager() is true.
            if (t.canManager()) tvManager.visible() else tvManager.gone()
            holder.itemView.click {
                // Opens CircleInfoActivity with the circle id under the key CIRCLE_ID.
                val bundle = arrayOf<Pair<String, Any?>>("CIRCLE_ID" to t.id).toBundle()!!
                val intent = Intent(activity, CircleInfoActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        binding.llCreateCircle.click {
            startActivity(Intent(activity, CreateCircleActivity::class.java))
            // 350 ms later it clicks flManager, which flips showManager. While the panel is open,
            // that closes it; the click also refetches the circles.
            postDelay(350) {
                binding.flManager.performClick()
            }
        }
        binding.llAddCircle.click {
            postDelay(350) {
                binding.flManager.performClick()
            }
            QrCodeUtil.startToWechatQr(this, onRequestPermission = { content, grant ->
                XpopupUtils.showDouble("权限请求", content, onRightCLick = { grant(true) })
            }, launcher = launcher) {
                XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.Camera)
            }
        }
        // Each toggle refetches the user's circles. The circleLiveData observer then fills the
        // panel list and replaces the loading state shown by showManager.
        binding.flManager.click {
            AppVM.getUserAllCircle(false)
            showManager = !showManager
            if (showManager) showManager()
            else closeManager()
        }
        // Each value is applied after 500 ms. It ends the loading state, sets circleEmpty,
        // switches between the empty hint and the list, and replaces the adapter data. The view
        // check prevents touching binding after the view is destroyed.
        AppVM.circleLiveData.observe(this) {
            postDelay(500) {
                // the view may be gone by then (the screen was closed or recreated)
                if (view == null) return@postDelay
                binding.stateLayoutManager.showContent()
                if (it.isNotEmpty()) {
                    circleEmpty = false
                    binding.tvNoCircle.gone()
                    binding.recyclerViewManager.visible()
                } else {
                    circleEmpty = true
                    binding.tvNoCircle.visible()
                    binding.recyclerViewManager.gone()
                }
                val adapter = binding.recyclerViewManager.adapter as EasyAdapter<CircleEntity>
                adapter.data = it
                adapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Reverses showManager. It restores white backgrounds and the normal icon, hides the panel,
     * and shows either the empty hint or the pager depending on circleEmpty. The bottom bar
     * returns after 350 ms. It then restyles the selected title as highlighted (main color, 30 pt,
     * bold) to match the adapter's selected styling.
     */
    fun closeManager() {
        showManager = false
        binding.llTop.setBackgroundColor(color(R.color.white))
        binding.llRoot.setBackgroundColor(color(R.color.white))
        binding.ivManager.setImageResource(R.mipmap.icon_add_circle)
        binding.llManager.animateGone()
        if (circleEmpty) {
            binding.llNoCircle.visible()
            binding.stateLayout.animateGone()
        } else {
            binding.llNoCircle.gone()
            binding.stateLayout.animateVisible()
        }
        postDelay(350) {
            (activity as MainActivity).hideBottom(false)
        }
        // Holds the title view at pageSelect. It is null when that item is not laid out, and the
        // restyle is then skipped.
        val firstVisibleItemPosition = binding.recyclerViewTop.layoutManager?.findViewByPosition(pageSelect)
        firstVisibleItemPosition?.findViewById<ShapeTextView>(R.id.tvTitle)?.let {
            it.setTextColor(it.color(R.color.main_color))
            it.setTextSize(TypedValue.COMPLEX_UNIT_PT, 30f)
            it.paint.isFakeBoldText = true
        }
    }

    /**
     * Opens the panel. It stops audio, shows loading until the circleLiveData observer shows
     * content, and fades out the pager or the empty hint. The selected title is set to the
     * unselected style (gray, 26 pt, not bold) while the panel covers the pages.
     */
    private fun showManager() {
        AudioPlayer.release()
        showManager = true
        binding.recyclerViewManager.gone()
        binding.stateLayoutManager.showLoading()
        binding.llTop.setBackgroundColor(color(R.color.trans))
        binding.ivManager.setImageResource(R.mipmap.icon_add_circle_green)
        binding.llRoot.setBackgroundColor(color(R.color.main_bg_color))
        binding.llManager.animateVisible()
        if (circleEmpty) binding.llNoCircle.animateGone()
        else binding.stateLayout.animateGone()

        val firstVisibleItemPosition = binding.recyclerViewTop.layoutManager?.findViewByPosition(pageSelect)
        firstVisibleItemPosition?.findViewById<ShapeTextView>(R.id.tvTitle)?.let {
            it.setTextColor(it.color(R.color.color_8E8E8E))
            it.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26f)
            it.paint.isFakeBoldText = false
        }
    }

    /**
     * Does the same as showManager but fetches the circles itself, uses horizontal slide
     * animations, and hides the bottom bar after 350 ms. onPageScrolled calls it when the user
     * drags past the last page.
     */
    fun showHorizontalManager() {
        AppVM.getUserAllCircle(false)
        AudioPlayer.release()
        showManager = true
        binding.recyclerViewManager.gone()
        binding.stateLayoutManager.showLoading()
        binding.llTop.setBackgroundColor(color(R.color.trans))
        binding.ivManager.setImageResource(R.mipmap.icon_add_circle_green)
        binding.llRoot.setBackgroundColor(color(R.color.main_bg_color))
        binding.stateLayout.animateHorizontalGone()
        binding.llManager.animateHorizontalVisible()
        postDelay(350) {
            (activity as MainActivity).hideBottom(true)
        }

        val firstVisibleItemPosition = binding.recyclerViewTop.layoutManager?.findViewByPosition(pageSelect)
        firstVisibleItemPosition?.findViewById<ShapeTextView>(R.id.tvTitle)?.let {
            it.setTextColor(it.color(R.color.color_8E8E8E))
            it.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26f)
            it.paint.isFakeBoldText = false
        }
    }

    /**
     * Left empty; loading starts from initView and the event observers.
     */
    override fun initData() {

    }

    /**
     * Uses reflection to read ViewPager2's private mRecyclerView and triple that RecyclerView's
     * mTouchSlop, e.g. 8 px becomes 24 px. A drag must then travel further before the pager treats
     * it as a page swipe. Any reflection failure is caught and the slop is left unchanged. Each
     * call triples the current value again.
     */
    private fun reduceTouchSlop() {
        try {
            val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerViewField.isAccessible = true
            val mRecyclerView = mRecyclerViewField[binding.viewpager] as RecyclerView
            val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlopField.isAccessible = true
            val viewPager2Slop = mTouchSlopField[mRecyclerView] as Int
            // 将 ViewPager2 内部 RecyclerView 的触摸阈值放大为原来的 3 倍
            mTouchSlopField[mRecyclerView] = viewPager2Slop * 3
        } catch (_: Exception) {
        }
    }

    /**
     * Rebuilds one MainCircleFragment per circle, using 0 for a null id, and restores the
     * selection with findSelectView. It loads the list into shareViewModel, then creates the title
     * adapter on the first call or replaces its data on later calls. With an empty list it returns
     * before binding the pager, so the pager is not rebound.
     */
    private fun initViewPager(list: List<CircleSimpleEntity>) {
        fragments.clear()
        list.forEach {
            fragments.add(MainCircleFragment.create(it.id ?: 0))
        }

        // Runs before the titles are bound because the title styling reads pageSelect.
        findSelectView(list)

        shareViewModel.initData(list.toMutableList())
        if (binding.recyclerViewTop.adapter == null) {
            // Only the first build creates the swipeable title adapter, which is given
            // shareViewModel. Later builds reuse it through the else branch.
            binding.recyclerViewTop.bindDataSwiped(shareViewModel.list, R.layout.item_swipe, viewModel = shareViewModel) { holder, t, position ->
                val tvTitle = holder.getView<ShapeTextView>(R.id.tvTitle)
                tvTitle.text = t.name ?: ""
                tvTitle.setTextColor(tvTitle.color(if (position == pageSelect) R.color.main_color else R.color.color_8E8E8E))
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PT, if (position == pageSelect) 30f else 26f)
                tvTitle.paint.isFakeBoldText = (position == pageSelect)
                val ivVip = holder.getView<ImageView>(R.id.ivVip)
                if (t.showBlueIcon()) ivVip.visible() else ivVip.gone()
                // Clicking the title that is already selected also posts TO_TOP. Any click selects
                // that page without animation, restyles every title, records selectedId, and
                // closes the manager panel after 350 ms if it is open.
                holder.itemView.click {
                    if (position == pageSelect) {
                        LiveEventBus.get<String>("TO_TOP").post("")
                    }
                    pageSelect = position
                    binding.recyclerViewTop.adapter?.notifyItemRangeChanged(0, shareViewModel.list.size)
                    binding.viewpager.setCurrentItem(position, false)
                    binding.viewpager.adapter?.notifyDataSetChanged()
                    selectedId = t.id ?: 0
                    if (showManager) {
                        postDelay(350) {
                            binding.flManager.performClick()
                        }
                    }
                }
            }
        } else {
            (binding.recyclerViewTop.adapter as EasyAdapter<Any?>).data = shareViewModel.list
            binding.recyclerViewTop.adapter?.notifyDataSetChanged()
            (binding.recyclerViewTop.adapter as SwipeAdapter<CircleSimpleEntity>).syncVisualItems()
        }
        if (list.isEmpty()) return
        binding.viewpager.bindSwipedFragment(shareViewModel, this, fragments)
        // Removes the previous callback so repeated rebuilds do not stack callbacks on the pager.
        pageCallback?.let { binding.viewpager.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageSelect = position
                LogUtils.dTag("onPageSelected", "position = $position")
                updateRecyclerView()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                LogUtils.dTag("onPageScrolled", "select = $pageSelect positionOffset = $positionOffset")
                // Example: with 3 pages, pageSelect is 2; while dragging (state 1) further past
                // the end, the offset stays 0, so the manager slides in. The call goes through
                // doOnceIn with a 100 ms argument.
                if (pageSelect == fragments.size - 1 && positionOffset == 0f && pageScrollState == 1) { // 在最后一页继续向左滑
                    doOnceIn("onSwipeRightAtLastPage", 100L) {
                        showHorizontalManager()
                    }
                }
                // Any page scroll brings the top and bottom bars back, limited by the isAnim
                // window.
                hideTopAndBottom(false)
            }

            override fun onPageScrollStateChanged(state: Int) { // 0表示静止，1表示拖动，2表示自动滑向最终位置
                LogUtils.dTag("onPageScrollStateChanged", "state = $state")
                pageScrollState = state
            }
        }
        binding.viewpager.registerOnPageChangeCallback(pageCallback!!)
    }

    /**
     * SNAP_TO_ANY scrolls only as far as needed to bring the target title into view, rather than
     * aligning it to the start or end. One lazily built instance is reused; its target position is
     * set before each start.
     */
    private val smoothScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_ANY
            }
        }
    }

    private fun updateRecyclerView() {
        // 1. 重绘当前可见项（更新字体大小和粗细）
        binding.recyclerViewTop.adapter?.notifyItemRangeChanged(0, shareViewModel.list.size)

        // 2. 平滑滚动到当前选中项
        smoothScroller.targetPosition = pageSelect
        binding.recyclerViewTop.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Keeps the same circle selected across reloads. Example: selectedId 30 with ids [12, 30, 45]
     * gives pageSelect 1. If 30 is gone, the result is pageSelect 0 and selectedId 12. An empty
     * list gives pageSelect 0 and selectedId 0. Null ids never match.
     */
    private fun findSelectView(list: List<CircleSimpleEntity>) {
        var isChange = false
        list.forEachIndexed { index, bean ->
            if (bean.id != null && bean.id == selectedId) {
                pageSelect = index
                isChange = true
            }
        }
        if (!isChange) {
            selectedId = list.firstOrNull()?.id ?: 0
            pageSelect = 0
        }
    }

    // 拖动排序后同步选中页、标题列表并保存新的排序
    private fun observeDataChanges() {
        // Registration happens once, even though every reload calls this.
        if (dataObserved) return
        dataObserved = true
        // After a drag reorders titles, it finds the new index of selectedId and moves the pager
        // there without animation if needed. It then sends the new order to circleVM.sortCircle.
        // The body runs on a later main-thread turn through post.
        shareViewModel.toPosition.observe(this) {
            post {
                val currentSort = shareViewModel.getCurrentSort()
                val newSelected = shareViewModel.newSelected(selectedId)
                if (binding.viewpager.currentItem != newSelected) {
                    binding.viewpager.setCurrentItem(newSelected, false)
                }
                // Becomes 0 when items has no value or the circle at newSelected has a null id.
                selectedId = shareViewModel.items.value?.get(newSelected)?.second?.id ?: 0
                circleVM.sortCircle(currentSort)
                LogUtils.dTag("Swap", "list = ${currentSort.toJson()}")
            }
        }
        // Each change to items replaces the title data with the circles from the pairs and
        // refreshes the pager at once. Titles are restyled 100 ms later.
        shareViewModel.items.observe(this) { newTitles ->
            val adapter = binding.recyclerViewTop.adapter as EasyAdapter<CircleSimpleEntity>
            adapter.data = newTitles.map { it.second }.toMutableList()
            postDelay(100) {
                val list = ArrayList<CircleListEntity>()
                fragments.forEachIndexed { index, fragment ->
                    list.add(CircleListEntity(fragment.fmCircleId, index))
                }
                binding.recyclerViewTop.adapter?.notifyItemRangeChanged(0, shareViewModel.list.size)
            }
            binding.viewpager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stops audio and unbinds all players when this page is hidden.
     */
    override fun onHide() {
        super.onHide()
        AudioPlayer.release()
        PlayerHolderView.unbindPlayerAll()
    }

    /**
     * Logs the direction of each scroll step. The larger axis decides: from (100, 50) to (40, 60),
     * deltaX is -60 and deltaY is 10, so it logs a left swipe of 60. The start point moves to each
     * event, so the deltas cover one step, not the whole gesture.
     */
    class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        private var startX: Float = 0f
        private var startY: Float = 0f

        /**
         * Records where the gesture begins, and returns true so the gesture is treated as handled.
         */
        override fun onDown(e: MotionEvent): Boolean {
            startX = e.x
            startY = e.y
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            val deltaX = e2.x - startX
            val deltaY = e2.y - startY

            if (kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)) {
                if (deltaX < 0) {
                    LogUtils.d("Gesture", "向左滑动！距离: ${kotlin.math.abs(deltaX)}")
                } else {
                    LogUtils.d("Gesture", "向右滑动！距离: $deltaX")
                }
            } else {
                if (deltaY < 0) {
                    LogUtils.d("Gesture", "向上滑动！距离: ${kotlin.math.abs(deltaY)}")
                } else {
                    LogUtils.d("Gesture", "向下滑动！距离: $deltaY")
                }
            }

            startX = e2.x
            startY = e2.y
            return true
        }
    }
}
