/*
 * Shows SizeModel rows of four values with one optional highlighted row and reports row clicks to
 * a caller-supplied handler. setSelectedPosition stores the highlighted index and rebinds every
 * row; bindItem picks colors by comparing the row with that index, fills the four texts, and
 * attaches a click action that passes the row index to the handler.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FourTextBinding;

import app.dialog.ContextExtKt;
import app.dialog.ViewExtKt;

import app.resources.ColorRes;

import kotlin.Unit;

import java.util.ArrayList;

import sizes.SizeModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FavoriteListAdapter extends RecyclerView.Adapter {
  private final ArrayList items;
  private final Function1 onItemClickListener;
  /**
   * -1 matches no row, since adapter positions start at 0, so no row is highlighted until
   * setSelectedPosition is called.
   */
  private int selectedPosition = -1;

  public FavoriteListAdapter(ArrayList listData, Function1<Integer, Unit> clickListener) {
    super();
    this.items = listData;
    this.onItemClickListener = clickListener;
  }

  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
    // A full rebind is needed because both the old and the new highlighted rows change colors; for
    // example moving the selection from 2 to 5 must restore row 2 to normal colors.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((FavoriteViewHolder) holder, position);
  }

  public final Function1 getOnItemClickListener() {
    return this.onItemClickListener;
  }

  public void bindItem(FavoriteViewHolder holder, int row) {
    SizeModel item = (SizeModel) this.items.get(row);

    // The selected row gets its own background and text colors.
    if (this.selectedPosition == row) {
      holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), ColorRes.selectedBackground));

      holder.getBinding().valueFour.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.selectedText));

      holder.getBinding().valueOne.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.selectedText));

      holder.getBinding().valueTwo.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.selectedText));

      holder.getBinding().valueThree.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.selectedText));

    } else {
      // Normal colors are set explicitly because a recycled holder may still carry the highlighted
      // colors from another row.
      holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), ColorRes.normalBackground));

      holder.getBinding().valueFour.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.normalText));

      holder.getBinding().valueOne.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.normalText));

      holder.getBinding().valueTwo.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.normalText));

      holder.getBinding().valueThree.setTextColor(ContextExtKt.getColorCompat(holder.itemView.getContext(), ColorRes.normalText));
    }

    holder.getBinding().valueFour.setText(item.fourthValue);
    holder.getBinding().valueOne.setText(item.firstValue);
    holder.getBinding().valueTwo.setText(item.secondValue);
    holder.getBinding().valueThree.setText(item.thirdValue);

    View view = holder.itemView;

    // Zero-argument Kotlin function wrapping the click; it captures the row index of this bind, so
    // a holder rebound at another position gets a new action with the new index.
    final class ItemClickAction extends Lambda implements Function0 {
      ItemClickAction() {
        super(0);
      }

      public final void invokeListener() {
        Function1 clickHandler = FavoriteListAdapter.this.getOnItemClickListener();
        clickHandler.invoke(row);
      }

      @Override
      public Object invoke() {
        // Returns Unit.INSTANCE because Function0 must return an object even when there is no
        // result.
        this.invokeListener();

        return Unit.INSTANCE;
      }
    }

    // Attached to the whole row view on each bind, so the row itself is the click target.
    ViewExtKt.setOnClickAction(view, new ItemClickAction());
  }

  @Override
  public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    FourTextBinding binding =
        FourTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new FavoriteViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    private final FourTextBinding binding;

    public FavoriteViewHolder(FourTextBinding binding2) {
      super(binding2.getRoot());
      this.binding = binding2;
    }

    public final FourTextBinding getBinding() {
      return this.binding;
    }
  }
}
