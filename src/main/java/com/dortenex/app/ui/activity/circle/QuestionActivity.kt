/*
 * Shows one question's discussion page: the title, a participant-count label, and two
 * QuestionCircleFragment tabs ("hot" and "new") in a ViewPager2 linked to a sliding tab bar. The
 * answer button opens AnswerQuestionActivity through a result launcher, and a RESULT_OK return
 * refreshes the first tab. When a circle id is supplied, PostVM loads the post detail and its
 * answerNum replaces the count taken from the intent. A "REFRESH_ANSWER" bus event refreshes every
 * tab. Both paths read the shared fragments list, so initTabLayout must fill it first.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityQuestionBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.fragment.QuestionCircleFragment
import com.dortenex.app.vm.PostVM
import com.flyco.tablayout.setViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.bindFragment
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM

class QuestionActivity : AdapterPtActivity<ActivityQuestionBinding>() {
    companion object {
        const val PID = "PID"
        const val PID_NUM = "PID_NUM"
        const val PID_TITLE = "PID_TITLE"
        const val CIRCLE_ID = "CIRCLE_ID"
        const val TO_NEW = "TO_NEW"
    }

    /**
     * Missing PID or PID_NUM extras fall back to 0, and missing string extras fall back to an
     * empty string.
     */
    private val pid by lazy {
        intent.getIntExtra(PID, 0)
    }
    private val num by lazy {
        intent.getIntExtra(PID_NUM, 0)
    }
    private val pidTitle by lazy {
        intent.getStringExtra(PID_TITLE) ?: ""
    }
    private val circleId by lazy {
        intent.getStringExtra(CIRCLE_ID) ?: ""
    }
    private val toNew by lazy {
        intent.getBooleanExtra(TO_NEW,false)
    }
    private val postVM by lazy {
        getVM(PostVM::class.java)
    }

    /**
     * This is registered as a property initializer, so it exists before the activity starts, as
     * the Activity Result API requires. Only index 0, the "hot" tab, is refreshed.
     */
    private val toDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        LogUtils.d("result.resultCode:" + it.resultCode)
        if (it.resultCode == RESULT_OK) {
            (fragments.get(0) as QuestionCircleFragment).refresh()
        }
    }

     /**
      * This can be called from outside the activity to push a new count, using the same label
      * template as initView.
      */
     fun updateNum(updateNum: Int) {
        binding.tvNum.text = "已有${updateNum}人参与了讨论"
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = pidTitle
        binding.tvNum.text = "已有${num}人参与了讨论"
        binding.ivBack.click {
            finish()
        }
        // The answer screen opens only when checkCanPushMore returns true; otherwise the tap does
        // nothing.
        binding.tvRightText.click {
            if (BusinessTools.checkCanPushMore(this)) {
                val intent = Intent(this, AnswerQuestionActivity::class.java).apply {
                    putExtra(AnswerQuestionActivity.QUESTION_ID, pid)
                    putExtra(AnswerQuestionActivity.QUESTION_TITLE, pidTitle)
                    putExtra(AnswerQuestionActivity.QUESTION_NUM, num)
                }
                toDetailLauncher.launch(intent)
            }
        }
        initTabLayout()
        if (circleId.length > 0) {
            postVM.postDetail.observe(this) {
                // A null detail or a null answerNum leaves the count that came from the intent.
                if (it != null && it.answerNum != null) {
                    binding.tvNum.text = "已有${it.answerNum}人参与了讨论"
                }
            }
            // A circle id that is not a number becomes -1: "12" gives 12, and "abc" gives -1.
            postVM.postDetail(pid, circleId?.toIntOrNull() ?: -1)
        }
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle. Each page is cast to
        // QuestionCircleFragment, so every entry in fragments must be of that type.
        LiveEventBus.get<Any>("REFRESH_ANSWER").observe(this, Observer {
            fragments.forEach { (it as QuestionCircleFragment).refresh() }
        })
    }

    /**
     * Pages and titles line up by index: 0 is hot/"综合", and 1 is new/"最新".
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    val titles = ArrayList<String>()
     fun initTabLayout() {
        // The lists are cleared so that calling this again does not add duplicate pages or titles.
        fragments.clear()
        fragments.add(QuestionCircleFragment.create(pid,pidTitle,QuestionCircleFragment.QuestType.hot))
        fragments.add(QuestionCircleFragment.create(pid,pidTitle,QuestionCircleFragment.QuestType.new_))
        titles.clear()
        titles.add("综合")
        titles.add("最新")
        binding.viewpager2.bindFragment<Fragment>(this,fragments)
        binding.slideTabLayout.setViewPager2(binding.viewpager2,titles)
        // TO_NEW opens the second ("new") tab directly, with no scroll animation.
        if(toNew!!){
            binding.viewpager2.setCurrentItem(1,false)
        }
    }
}
