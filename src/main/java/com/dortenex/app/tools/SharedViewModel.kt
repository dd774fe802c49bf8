/*
 * Holds a reorderable list of circle entries shared between screens: initData pairs each entity
 * with its starting position, swapData moves one entry and reports the move through toPosition,
 * and getCurrentSort reads the new order back against the untouched copy that updateOriginList
 * keeps in list.
 */
package com.dortenex.app.tools

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.entity.CircleListEntity
import com.dortenex.app.entity.CircleSimpleEntity

class SharedViewModel : ViewModel(){

    // 响应式数据
    val items = MutableLiveData<MutableList<Pair<Int,CircleSimpleEntity>>>()
    val toPosition = MutableLiveData<Pair<Int,Int>>()
    val list:MutableList<CircleSimpleEntity> = mutableListOf()

    fun initData(titles:List<CircleSimpleEntity>) {
        // Empties the previous list in place before replacing it, so any observer still holding
        // that list sees it empty.
        items.value?.clear()
        val mutableList = titles.mapIndexed { index, String ->
            Pair(generateUniqueId(index), String)
        }.toMutableList()
        items.value = mutableList
    }
    fun updateOriginList(newList: List<CircleSimpleEntity>) {
        list.clear()
        list.addAll(newList)
    }
    /**
     * For each original entity, takes the last position in items whose name matches; e.g. list [A
     * id 7, B id 9] with items [B, A] gives (7,1) and (9,0), while a name with no match gives
     * (0,0).
     */
    fun getCurrentSort() : List<CircleListEntity>{
        val newItems = mutableListOf<CircleListEntity>()
        list.forEach {oldValue ->
            var newId = 0
            var index = 0
            items.value?.forEachIndexed {i,pair->
                if (oldValue.name == pair.second.name){
                    newId = oldValue.id?:0
                    index = i
                }
            }
            newItems.add(CircleListEntity(newId,index))
        }
        return newItems
    }

    /**
     * Returns the position of the last entry whose entity id equals oldId, or 0 when none matches.
     */
    fun  newSelected(oldId:Int) : Int{
        var id = 0
        items.value?.forEachIndexed {index,pair->
            if (pair.second.id == oldId){
                id = index
            }
        }
        return id
    }

    /**
     * 交换逻辑：保留ID绑定
     * 数据结构变化：
     * 原始列表：[(100,"A"), (101,"B"), (102,"C")]
     * 交换后：  [(101,"B"), (100,"A"), (102,"C")]
     *          ↑ ID与位置变化
     */
    private fun swapList(fromPosition: Int, toPosition: Int) {
        val currentList = items.value ?: return
        // This moves rather than swaps: from 0 to 2 on [A,B,C] gives [B,C,A], and out-of-range
        // positions leave the list unchanged; reassigning the same list is what notifies
        // observers.
        if (fromPosition in currentList.indices && toPosition in currentList.indices) {
            // 移动元素
            val movedItem = currentList.removeAt(fromPosition)
            currentList.add(toPosition, movedItem)

            items.value = currentList // 触发LiveData更新
        }
    }

    fun swapData(fromPosition: Int,toPosition: Int) {
        swapList(fromPosition,toPosition)
        LogUtils.dTag("Swap","from:$fromPosition,to:$toPosition")
        this.toPosition.value = Pair(fromPosition,toPosition)

    }
    // 生成ID
    private fun generateUniqueId(index: Int): Int {
        return index // 使用索引作为ID
    }
}
