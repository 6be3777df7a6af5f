/*
 * Base for values carrying a mutable time, with helpers that keep a list free of consecutive
 * repeats and collapse it to its newest entry.
 */
package app.geometry

abstract class TimedValue<T> {
    abstract var time: Long
    abstract fun value():T

    companion object{
        @JvmStatic
        fun <
                T,
                H: TimedValue<T>> addToListIfValueIsNotOnListEnd(list: ArrayList<H>, toAdd: H) {
            // Appends only when the value differs by equals from the last entry's, so [A, A] never
            // forms.
            if (list.isNullOrEmpty() || (list.last().value() != toAdd.value())) {
                list.add(toAdd)
            }
        }

        @JvmStatic
        fun <
                T,
                H: TimedValue<T>> reinitializeListWithLastValueWithTime(
            list: ArrayList<H>,
            time: Long
        ): ArrayList<H> {
            if (list.isNotEmpty()) {
                val newLast = list.last()
                // Mutates the last element in place, so the caller's list sees the new time too;
                // an empty list is returned unchanged.
                newLast.time = time
                return arrayListOf(newLast)
            }
            return list
        }
    }
}
