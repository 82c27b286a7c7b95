package android.support.v7.widget;

import android.view.ViewGroup;

/**
 * Short name under which the app knows the Support Library's RecyclerView.Adapter: the real
 * class's calls are handed to the short methods that the app implements.
 */
public abstract class cd extends RecyclerView.Adapter<db> {

    public abstract int a();

    public abstract db a(ViewGroup parent, int viewType);

    public abstract void a(db holder, int position);

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public db onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(db holder, int position) {
        a(holder, position);
    }
}
