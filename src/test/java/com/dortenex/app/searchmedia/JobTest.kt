package com.dortenex.app.searchmedia

import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A job test: the app driven through [driver] against [world]'s server, on a Chinese-language phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
abstract class JobTest {
    protected val world = JobWorld()
    protected val driver = world.driver

    @After
    open fun tearDown() = world.finish()
}
