/*
 * Builds fixed lists of OptionsInfo rows for pickers. Each list maps plain values to OptionsInfo,
 * whose name is both the shown text and the value.
 */
package com.dortenex.app.ui.picker

import org.jaaksi.pickerview.dataset.OptionDataSet

object PickDataHelper {
    //普通的选项
    fun simpleNum(max:Int=10):List<OptionsInfo>{
       // Gives the strings "1" to max, so the default gives ten rows and any max below 1 gives an
       // empty list.
       return (1 .. max).map { OptionsInfo(it.toString()) }
    }

    //药物的选项
    fun simpleMedicineNum():List<OptionsInfo>{
        val list = listOf(0.1,0.2,0.5,1,1.5)
        val list1 = (2 .. 30).toList()
        // The mixed Double and Int list keeps 1 as "1", not "1.0", so the result runs 0.1, 0.2,
        // 0.5, 1, 1.5, then 2 to 30, which is 34 rows.
        return list.plus(list1).map { OptionsInfo(it.toString()) }
    }

    fun mbti():List<OptionsInfo>{
        //INTJ/INTP/ENTJ/ENTP/INFJ/INFP/ENFJ/ENFP/
        // ISTJ/ISFJ/ESTJ/ESFJ/
        // ISTP/ISFP/ESTP/ESFP
        return listOf("INTJ","INTP","ENTJ","ENTP","INFJ","INFP","ENFJ","ENFP","ISTJ","ISFJ","ESTJ","ESFJ","ISTP","ISFP","ESTP","ESFP").map { OptionsInfo(it) }
    }
    fun simpleGender():List<OptionsInfo>{
        return listOf("男","女").map { OptionsInfo(it) }
    }

    data class OptionsInfo(val name:String): OptionDataSet {
        override fun getCharSequence(): String {
            return name
        }

        override fun getValue(): String {
            return name
        }

        /**
         * Returning null means these rows carry no nested sub-options.
         */
        override fun getSubs(): Nothing? {
            return null
        }
    }
}
