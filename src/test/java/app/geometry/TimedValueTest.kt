/*
 * Tests TimedValue's two list helpers, using Volume, a minimal subclass with a fixed level.
 * addToListIfValueIsNotOnListEnd should drop an entry only when its value equals that of the
 * list's last entry. reinitializeListWithLastValueWithTime should return an empty list as it is,
 * and otherwise a single entry at the new time.
 */
package app.geometry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * time is a var because reinitialisation overwrites it on the entry it keeps.
 */
class Volume(override var time: Long, private val level: Int) : TimedValue<Int>() {
    override fun value() = level
}

class TimedValueTest {

    /**
     * Turns entries into (time, value) pairs, so lists compare with assertEquals.
     */
    private fun ArrayList<Volume>.timesAndLevels() = map { it.time to it.value() }

    @Test
    fun addsOnlyWhenTheValueDiffersFromTheLastOne() {
        val list = ArrayList<Volume>()
        TimedValue.addToListIfValueIsNotOnListEnd(list, Volume(0, 3)) // empty: added
        TimedValue.addToListIfValueIsNotOnListEnd(list, Volume(1, 3)) // equal to last: dropped
        TimedValue.addToListIfValueIsNotOnListEnd(list, Volume(2, 5)) // differs: added
        TimedValue.addToListIfValueIsNotOnListEnd(list, Volume(3, 3)) // equals an earlier one only: added
        assertEquals(listOf(0L to 3, 2L to 5, 3L to 3), list.timesAndLevels())
    }

    @Test
    fun reinitialisesToTheLastValueAtTheNewTime() {
        val empty = ArrayList<Volume>()
        assertSame(empty, TimedValue.reinitializeListWithLastValueWithTime(empty, 9))
        assertEquals(0, empty.size)
        val equal = arrayListOf(Volume(0, 3), Volume(1, 3))
        // Two equal levels collapse to one entry, level 3 at time 9.
        assertEquals(listOf(9L to 3), TimedValue.reinitializeListWithLastValueWithTime(equal, 9).timesAndLevels())
        val differing = arrayListOf(Volume(0, 3), Volume(1, 5))
        val last = differing.last()
        val result = TimedValue.reinitializeListWithLastValueWithTime(differing, 9)
        // The kept entry is the old last object with its time changed, not a copy, and the input
        // list still holds both of its entries.
        assertSame(last, result.single())
        assertEquals(9L, last.time)
        assertEquals(2, differing.size)
    }

    @Test
    fun readmeExample() {
        val levels = ArrayList<Volume>()
        for ((time, level) in listOf(0L to 3, 100L to 3, 200L to 5)) {
            TimedValue.addToListIfValueIsNotOnListEnd(levels, Volume(time, level))
        }
        // The reading at 100 ms repeats level 3 and is dropped, so only times 0 and 200 remain.
        assertEquals(listOf(0L, 200L), levels.map { it.time })
        val restarted = TimedValue.reinitializeListWithLastValueWithTime(levels, 1000L)
        assertEquals(listOf(1000L to 5), restarted.map { it.time to it.value() })
    }
}
