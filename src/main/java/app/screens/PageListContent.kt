package app.screens

class PageListContent(
    @JvmField val pages: List<*>,
    @JvmField val startIndex: Int,
    @JvmField val currentIndex: Int,
    @JvmField val pageState: y1.a_2,
    @JvmField val onPageChange: r7.c_2,
    @JvmField val scope: c8.b0_2,
    @JvmField val onClick: r7.a_2
) : r7.c_2 {
    override fun invoke(it: Any?): Any? {
        val listScope = it as x.h_2
        val items = pages
        val size = items.size
        val item = ListItemGetter(items, 0)
        val itemContent = WeekTabRowContent(items, startIndex, currentIndex, pageState, onPageChange, scope, onClick)
        // One entry per item: with 5 pages the list gets 5 slots, each resolved by index through
        // ListItemGetter.
        listScope.o(size, null, item, g1.f_2(802480018, itemContent, true))
        return d7.b0_2.a
    }
}
