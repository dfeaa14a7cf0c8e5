/*
 * Shows PageRequest cards as an icon and a title and reports a tap anywhere on a card to a
 * caller-supplied handler with its row index. onBindViewHolder casts the holder and delegates to
 * bindItem, which fills the card and attaches a new click action each time.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import app.binding.CardImageBinding2;

import app.dialog.ViewExtKt;

import app.data.PageRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UnitSelectAdapter extends RecyclerView.Adapter {
  /**
   * The caller's list, not a copy; each element must be a PageRequest or the cast in bindItem
   * throws.
   */
  private final List items;
  private final Function1 onItemClickListener;

  public UnitSelectAdapter(List unitList, Function1<Integer, Unit> clickHandler) {
    this.items = unitList;
    this.onItemClickListener = clickHandler;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
    UnitSelectViewHolder holder = (UnitSelectViewHolder) viewHolder;
    bindItem(holder, index);
  }

  public final Function1 getOnItemClickListener() {
    return this.onItemClickListener;
  }

  public void bindItem(UnitSelectViewHolder holder, int index) {
    PageRequest item = (PageRequest) this.items.get(index);
    holder.getBinding().icon.setImageResource(item.getIconResId());
    holder.getBinding().label.setText(item.getTitle());

    View parent = holder.itemView;

    // Holds the index of this bind, so after recycling a tap reports the position the card now
    // shows.
    final class ItemClickAction extends Lambda implements Function0 {
      ItemClickAction() {
        super(0);
      }

      public final void invokeListener() {
        Function1 clickHandler = UnitSelectAdapter.this.getOnItemClickListener();
        clickHandler.invoke(index);
      }

      @Override
      public Object invoke() {
        this.invokeListener();

        // Returned because Function0 must produce an object; the handler's result is dropped.
        return Unit.INSTANCE;
      }
    }

    // Set on the root view, so the whole card is the click target.
    ViewExtKt.setOnClickAction(parent, new ItemClickAction());
  }

  @Override
  public UnitSelectViewHolder onCreateViewHolder(ViewGroup container, int type) {
    CardImageBinding2 binding =
        CardImageBinding2.inflate(LayoutInflater.from(container.getContext()), container, false);

    return new UnitSelectViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public final class UnitSelectViewHolder extends RecyclerView.ViewHolder {
    private final CardImageBinding2 binding;

    public UnitSelectViewHolder(CardImageBinding2 binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final CardImageBinding2 getBinding() {
      return this.binding;
    }
  }
}
