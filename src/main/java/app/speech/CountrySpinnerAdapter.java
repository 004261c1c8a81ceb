/*
 * Fills a country spinner from two parallel arrays: a flag drawable resource and a display name at
 * each position. The closed spinner and the open dropdown use different row layouts but bind them
 * the same way.
 */
package app.speech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.toolspadapps.alllanguage.translator.pro.R;

public class CountrySpinnerAdapter extends BaseAdapter {
    public final int[] flags;
    public final String[] names;
    public final LayoutInflater inflater;
    public final Context context;

    public CountrySpinnerAdapter(Context context, int[] flags, String[] names) {
        this.context = context;
        this.flags = flags;
        this.names = names;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from flags alone, so names must be at least as long. Otherwise the
        // failing index is caught below and that row shows no name.
        return this.flags.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object or stable id is exposed; callers must work with the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored. With a null
        // parent, the root layout params are not applied.
        View inflate = this.inflater.inflate(R.layout.layout_spinner, null);
        try {
            ImageView imageView = (ImageView) inflate.findViewById(R.id.image_country_id);
            TextView textView = (TextView) inflate.findViewById(R.id.text_name_id);
            // Caching is disabled in both disk and memory, so each bind reloads the flag resource.
            Glide.with(this.context).load(this.flags[i]).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            textView.setText(this.names[i]);
        } catch (Exception ignored) {
        }
        return inflate;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The closed spinner uses the white layout, unlike the dropdown rows.
        View inflate = this.inflater.inflate(R.layout.layout_spin_white, null);
        try {
            ImageView imageView = (ImageView) inflate.findViewById(R.id.image_country_id);
            TextView textView = (TextView) inflate.findViewById(R.id.text_name_id);
            Glide.with(this.context).load(this.flags[i]).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            textView.setText(this.names[i]);
        } catch (Exception ignored) {
        }
        return inflate;
    }
}
