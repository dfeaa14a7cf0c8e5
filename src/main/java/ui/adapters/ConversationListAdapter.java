/*
 * Shows a list of ConversationListModel rows, each as a title and a value in a two-text layout.
 * onCreateViewHolder inflates the same row layout for every view type, and onBindViewHolder casts
 * the holder and fills both texts from the item at that position.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RelativeTextPairBinding;

import e.sk.unitconverter.model.ConversationListModel;

import java.util.List;

public final class ConversationListAdapter extends RecyclerView.Adapter {
  /**
   * Kept as the caller's list, not a copy, so getItemCount and binding always read its current
   * contents.
   */
  private final List items;

  public ConversationListAdapter(List data) {
    this.items = data;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
    ConversationViewHolder holder = (ConversationViewHolder) viewHolder;
    bindItem(holder, index);
  }

  public void bindItem(ConversationViewHolder holder, int index) {
    // The cast assumes every element is a ConversationListModel; anything else throws
    // ClassCastException here.
    ConversationListModel item = (ConversationListModel) this.items.get(index);
    holder.getBinding().firstText.setText(item.getTitle());
    holder.getBinding().secondText.setText(item.getValue());
  }

  @Override
  public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int val) {
    RelativeTextPairBinding binding =
        RelativeTextPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new ConversationViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    private final RelativeTextPairBinding binding;

    public ConversationViewHolder(RelativeTextPairBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final RelativeTextPairBinding getBinding() {
      return this.binding;
    }
  }
}
