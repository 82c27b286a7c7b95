package android.support.v7.widget;

import android.view.View;

/**
 * Short name under which the app knows the Support Library's RecyclerView.ViewHolder.
 */
public class db extends RecyclerView.ViewHolder {

    public db(View itemView) {
        super(itemView);
    }

    public final int d() {
        return getAdapterPosition();
    }
}
