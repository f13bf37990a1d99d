package app.shared.core.base.util.math

object MathUtils {

    /**
     * Pages for a paged list where each page is led by one of itemCount items in turn: the largest
     * multiple of itemCount that is at most maxPageCount, so every item leads the same number of
     * pages. With more items than pages (or none), maxPageCount.
     */
    @JvmStatic
    fun calcPageCount(maxPageCount: Int, itemCount: Int): Int {
        if (itemCount <= 0 || itemCount >= maxPageCount) {
            return maxPageCount
        }
        return maxPageCount / itemCount * itemCount
    }
}
