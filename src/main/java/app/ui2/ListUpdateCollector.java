package app.ui2;

// Adds start events to the list and removes the event that an end event refers to
public final class ListUpdateCollector implements f8.i_2
{
	public final int mode;
	public final i1.t_2 list;

    public ListUpdateCollector(i1.t_2 list, int mode)
    {
        this.mode = mode;
        this.list = list;
    }

    @Override
	public Object emit(Object value, h7.c_2 continuation)
	{
		// Each mode accepts a different set of event kinds: mode 0 the h, d, m, n and l kinds,
		// mode 1 those plus b, c and a, and any other mode everything except h and i.
		switch (mode)
		{
			case 0:
			{
				var update = (t.j_2) value;
				// Start events are stored as they are, and end events remove the start they hold
				// in field a, so the list keeps only interactions that are still open.
				if(update instanceof t.h_2)
                    list.add(update);
                else if(update instanceof t.i_2)
                    list.remove(((t.i_2) update).a);
                else if(update instanceof t.d_2)
                    list.add(update);
                else if(update instanceof t.e_2)
                    list.remove(((t.e_2) update).a);
                else if(update instanceof t.m_2)
                    list.add(update);
                else if(update instanceof t.n_2)
                    list.remove(((t.n_2) update).a);
                else if(update instanceof t.l_2)
                    list.remove(((t.l_2) update).a);

				// Events of a kind this mode does not handle leave the list unchanged and still
				// return normally.
				return d7.b0_2.a;
			}
			case 1:
			{
				var update = (t.j_2) value;
				if(update instanceof t.h_2)
                    list.add(update);
                else if(update instanceof t.i_2)
                    list.remove(((t.i_2) update).a);
                else if(update instanceof t.d_2)
                    list.add(update);
                else if(update instanceof t.e_2)
                    list.remove(((t.e_2) update).a);
                else if(update instanceof t.m_2)
                    list.add(update);
                else if(update instanceof t.n_2)
                    list.remove(((t.n_2) update).a);
                else if(update instanceof t.l_2)
                    list.remove(((t.l_2) update).a);
                else if(update instanceof t.b_2)
                    list.add(update);
                else if(update instanceof t.c_2)
                    list.remove(((t.c_2) update).a);
                else if(update instanceof t.a_2)
                    list.remove(((t.a_2) update).a);

                return d7.b0_2.a;
            }
			// Every mode other than 0 and 1 lands here, so an h or i event is ignored in those
			// modes.
			default:
            {
                var update = (t.j_2) value;
                if(update instanceof t.d_2)
                    list.add(update);
                else if(update instanceof t.e_2)
                    list.remove(((t.e_2) update).a);
                else if(update instanceof t.m_2)
                    list.add(update);
                else if(update instanceof t.n_2)
                    list.remove(((t.n_2) update).a);
                else if(update instanceof t.l_2)
                    list.remove(((t.l_2) update).a);
                else if(update instanceof t.b_2)
                    list.add(update);
                else if(update instanceof t.c_2)
                    list.remove(((t.c_2) update).a);
                else if(update instanceof t.a_2)
                    list.remove(((t.a_2) update).a);

                return d7.b0_2.a;
            }
		}
	}
}
