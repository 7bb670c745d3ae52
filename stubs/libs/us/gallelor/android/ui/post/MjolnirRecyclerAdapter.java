// Stand-in for the Mjolnir recycler adapter library, which no Maven registry serves; it sits in the
// package that CommentsAdapter reaches it from without an import. A RecyclerView adapter over a list
// of items with header views before them: adapter positions count the headers first.
package us.gallelor.android.ui.post;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MjolnirRecyclerAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int TYPE_HEADER = Integer.MIN_VALUE;
    protected static final int TYPE_ITEM = 0;

    protected final Context context;
    protected final List<E> items = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();

    public MjolnirRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    /** Adds a header view after those already added; with notify true the adapter shows it at once. */
    public void addHeader(View header, boolean notify) {
        headers.add(header);
        if (notify) {
            notifyItemInserted(headers.size() - 1);
        }
    }

    /** Number of items, headers not counted. */
    public int getCollectionCount() {
        return items.size();
    }

    /**
     * With isNormalized true, turns an adapter position into an index into items; otherwise turns an
     * index into items into an adapter position.
     */
    protected int calculateIndex(int index, boolean isNormalized) {
        return isNormalized ? index - headers.size() : index + headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? TYPE_HEADER + position : TYPE_ITEM;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = viewType - TYPE_HEADER;
        if (header >= 0 && header < headers.size()) {
            View view = headers.get(header);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return (VH) new HeaderViewHolder(view);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }
}
