/*
 * Lists strings in a two-text row, the string in one view and its position in the other, formatted
 * with a string resource. Every view type gets the same inflated layout.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBinding;

import app.resources.StringResources;

import java.util.Arrays;
import java.util.List;

public final class SimpleListAdapter extends RecyclerView.Adapter {
  private final List items;

  public SimpleListAdapter(List mList) {
    this.items = mList;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
    SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
    bindItem(holder, index);
  }

  public void bindItem(SimpleViewHolder holder, int index) {
    // Elements are cast to String, so the list must hold only strings.
    String item = (String) this.items.get(index);

    TextView orderText = holder.getBinding().secondText;

    Context ctx = holder.itemView.getContext();
    // The format string comes from the row's context, so it follows that context's locale
    // resources.
    String format = ctx.getString(StringResources.positionFormat);

    // Positions are shown starting from 1.
    String text = String.format(format, Arrays.copyOf(new Object[] {index + 1}, 1));
    // Example: the first item, index 0, is formatted with argument 1; the copyOf call just yields
    // the one-element argument array.
    orderText.setText(text);

    TextView labelText = holder.getBinding().firstText;
    labelText.setText(item);
  }

  @Override
  public SimpleViewHolder onCreateViewHolder(ViewGroup container, int type) {
    TextPairBinding binding =
        TextPairBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

    return new SimpleViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    private final TextPairBinding binding;

    public SimpleViewHolder(TextPairBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final TextPairBinding getBinding() {
      return this.binding;
    }
  }
}
