/*
 * Gson type token that keeps ListWrapper2<PostEntity> intact when parsing a post list.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.PostEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.ListWrapper2

class LoadResponseType : TypeToken<ListWrapper2<PostEntity>>(){

}
