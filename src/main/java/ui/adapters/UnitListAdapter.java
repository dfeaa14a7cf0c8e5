/*
 * Shows UnitModel cards with an icon, a title and a favorite toggle icon, and reports taps on the
 * favorite icon, not the whole card, to a caller-supplied handler with the row index. getUnit lets
 * the caller read the model behind that index.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import e.sk.unitconverter.model.UnitModel;

import kotlin.Unit;

import java.util.List;

import app.binding.CardImageBinding;

import app.dialog.ViewExtKt;

import app.resources.DrawableResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UnitListAdapter extends RecyclerView.Adapter {
  /**
   * The caller's list, not a copy; getItemCount, getUnit and binding all read it directly.
   */
  private final List unitModels;
  private final Function1 onFavItemClickListener;

  public UnitListAdapter(List unitList, Function1<Integer, Unit> clickHandler) {
    this.unitModels = unitList;
    this.onFavItemClickListener = clickHandler;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
    UnitViewHolder holder = (UnitViewHolder) viewHolder;
    bindUnit(holder, index);
  }

  public final UnitModel getUnit(int index) {
    return (UnitModel) this.unitModels.get(index);
  }

  public final Function1 getOnFavItemClickListener() {
    return this.onFavItemClickListener;
  }

  public void bindUnit(UnitViewHolder holder, int index) {
    UnitModel item = (UnitModel) this.unitModels.get(index);

    holder.getBinding().iconTwo.setImageResource(item.getResId());
    holder.getBinding().labelText.setText(item.getTitle());

    // Both branches set the favorite icon, so a recycled card never keeps the state of the unit it
    // showed before.
    if (item.isFavorite()) {
      holder.getBinding().iconOne.setImageResource(DrawableResources.favoriteOn);
    } else {
      holder.getBinding().iconOne.setImageResource(DrawableResources.favoriteOff);
    }

    AppCompatImageView favButton = holder.getBinding().iconOne;

    // Captures this bind's index; a card rebound at another position gets a fresh action, so a tap
    // reports the row currently shown.
    final class OnFavClick extends Lambda implements Function0 {
      OnFavClick() {
        super(0);
      }

      public final void invokeListener() {
        Function1 clickHandler = UnitListAdapter.this.getOnFavItemClickListener();
        clickHandler.invoke(index);
      }

      @Override
      public Object invoke() {
        this.invokeListener();

        // Unit.INSTANCE satisfies Function0's object return; the handler's own result is
        // discarded.
        return Unit.INSTANCE;
      }
    }

    // Only the favorite icon gets the click action; tapping elsewhere on the card does nothing
    // through this adapter.
    ViewExtKt.setOnClickAction(favButton, new OnFavClick());
  }

  @Override
  public UnitViewHolder onCreateViewHolder(ViewGroup container, int type) {
    CardImageBinding binding =
        CardImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

    return new UnitViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.unitModels.size();
  }

  public final class UnitViewHolder extends RecyclerView.ViewHolder {
    private final CardImageBinding binding;

    public UnitViewHolder(CardImageBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final CardImageBinding getBinding() {
      return this.binding;
    }
  }
}
