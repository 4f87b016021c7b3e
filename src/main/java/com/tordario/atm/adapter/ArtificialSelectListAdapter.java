/*
 * Flattens a SelectOption into a flat list of ItemOption rows (titles, options and blank padding
 * cells) for a RecyclerView. In multi-product mode a product section with parentID -1 comes first,
 * and its end is recorded in headerIndex. Each page that is not auto-selected then adds a title, a
 * padding cell, its answers and one more padding cell when the answer count is odd. A click clears
 * its siblings, marks the chosen row, writes the choice back into the model through updateOption,
 * rebuilds the page sections through updateList when a product was picked, and then fires
 * OnAllSelectedListener if every section has a clicked option.
 */
package com.tordario.atm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordario.atm.R;
import com.tordario.atm.adapter.holder.ItemOption;
import com.tordario.atm.adapter.holder.TypeAbstarctViewHolder;
import com.tordario.atm.adapter.holder.TypeOpthionHolder;
import com.tordario.atm.adapter.holder.TypeTitleHolder;
import com.talrelor.recycle.model.SelectAnswerItem;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.model.SelectPage;
import com.talrelor.recycle.model.SelectProduct;

import java.util.ArrayList;
import java.util.List;

public class ArtificialSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as RecyclerView view types and as ItemOption types; an unknown type
     * (such as 0 from getItemViewType) makes onCreateViewHolder return null.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_OPTION = 2;
    public static final int TYPE_PADDING = 3;

    public interface OnAllSelectedListener {
        void onAllSelected();
    }

    private OnAllSelectedListener selectedListener;

    private SelectOption mOption = null;

    private Activity mActivity;

    /**
     * Index where the page sections begin, that is, the size of the product section (0 for a
     * single product); updateList removes everything from this index on.
     */
    private int headerIndex = 0;

    private ArrayList<ItemOption> optionList = new ArrayList<>();

    public ArtificialSelectListAdapter(Activity mActivity, SelectOption selectOption) {
        this.mActivity = mActivity;
        this.mOption = selectOption;
        initList();
    }

    public void setOnAllSelectedListener(OnAllSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TypeTitleHolder(LayoutInflater.from(mActivity).inflate(R.layout.adapter_artificial_select_item_type_title_recycle, parent, false));
            case TYPE_OPTION:
                return new TypeOpthionHolder(LayoutInflater.from(mActivity).inflate(R.layout.adapter_artificial_select_item_type_option_recycle, parent, false));
            case TYPE_PADDING:
                // Padding rows reuse the title layout and holder, bound with an empty name.
                return new TypeTitleHolder(LayoutInflater.from(mActivity).inflate(R.layout.adapter_artificial_select_item_type_title_recycle, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
            case TYPE_PADDING:
                ((TypeTitleHolder) holder).bindHolder(optionList.get(position), position);
                break;
            case TYPE_OPTION:
                ((TypeOpthionHolder) holder).setOnItemClickListener(new TypeAbstarctViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ItemOption itemOption = optionList.get(position);
                        int parentID = itemOption.getParentID();
                        // Every option under the same parent is cleared (the clicked one included)
                        // before the clicked one is set, so each section keeps at most one choice.
                        for (ItemOption oldOption : optionList) {
                            if (oldOption.getParentID() == parentID && oldOption.getType() == TYPE_OPTION) {
                                oldOption.setClicked(false);
                            }
                        }
                        itemOption.setClicked(true);
                        updateOption(itemOption);
                        notifyDataSetChanged();
                        checkAllSelect();
                    }
                });
                ((TypeOpthionHolder) holder).bindHolder(optionList.get(position), position);
                break;
            default:
                break;
        }
    }

    /**
     * isSelectedTitle tracks whether the current section has a clicked option; at each title, the
     * previous section's flag is folded into isSelected and reset to false. For example, with
     * [Title A, pad, a1 clicked, Title B, pad, b1 unclicked], after A the flag becomes true via
     * a1; at B isSelected stays true and the flag resets; at the end true & false means no
     * callback. An empty list fires the callback.
     */
    private void checkAllSelect() {
        if (selectedListener == null) {
            return;
        }
        boolean isSelected = true;
        boolean isSelectedTitle = true;
        for (ItemOption option : optionList) {
            if (option.getType() == TYPE_TITLE) {
                isSelected &= isSelectedTitle;
                isSelectedTitle = false;
            } else {
                if (option.getType() == TYPE_OPTION) {
                    if (option.isClicked()) {
                        isSelectedTitle = true;
                    }
                } else {
                    // Padding rows are skipped so they never affect a section's result.
                    continue;
                }
            }
        }
        // The last section's flag is folded in here, since no title follows it.
        if (isSelected & isSelectedTitle) {
            selectedListener.onAllSelected();
        }
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position yields 0, which matches no row type.
        try {
            return optionList.get(position).getType();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An option with parentID -1 is a product, and its index in the product list becomes mOption's
     * selectIndex. Any other option is matched to pages whose id equals its parentID in every
     * product, and the answer's index becomes that page's selectIndex. For example, answers with
     * ids [10, 11, 12] and option id 11 give k = 1.
     */
    public void updateOption(ItemOption option) {
        if (option.getParentID() == -1) {
            if (mOption.isMultiProduct()) {
                int i = 0;
                for (SelectProduct product : mOption.getProductList()) {
                    if (product.getProductID() == option.getId()) {
                        mOption.setSelectIndex(i);
                        break;
                    }
                    i++;
                }
            }
        } else {
            List<SelectProduct> productList = mOption.getProductList();
            for (SelectProduct product : productList) {
                List<SelectPage> pageList = product.getList();
                for (SelectPage page : pageList) {
                    if (page.getId() != option.getParentID()) {
                        continue;
                    }
                    int k = -1;
                    for (SelectAnswerItem answerItem : page.getItems()) {
                        k++;
                        if (answerItem.getAnswerId() == option.getId()) {
                            page.setSelectIndex(k);
                            break;
                        }
                    }
                }
            }
        }
        // updateList acts only for product options in multi-product mode.
        updateList(option);
    }

    public void updateList(ItemOption option) {
        if (!mOption.isMultiProduct()) {
            return;
        }
        if (option.getParentID() != -1) {
            return;
        }
        // The list is trimmed from the end down to headerIndex, so the product section and its
        // clicked state survive.
        for (int i = optionList.size() - 1; i >= headerIndex; i--) {
            optionList.remove(i);
        }
        // One padding instance is shared by every padding position added in this pass.
        ItemOption padding = new ItemOption();
        padding.setName("");
        padding.setId(-2);
        padding.setType(TYPE_PADDING);
        int j;
        for (SelectPage page : mOption.getSelectPages()) {
            if (page.isAutoSelected()) {
                continue;
            }
            ItemOption pageOption = new ItemOption();
            pageOption.setName(page.getPageTitle());
            pageOption.setId(page.getId());
            pageOption.setType(TYPE_TITLE);
            optionList.add(pageOption);
            optionList.add(padding);
            j = -1;
            int parentID = page.getId();
            for (SelectAnswerItem item : page.getItems()) {
                j++;
                ItemOption itemOption = new ItemOption();
                // Clicked state is restored from each page's stored selectIndex; initList leaves
                // every option unclicked.
                if (j == page.getSelectIndex()) {
                    itemOption.setClicked(true);
                }
                itemOption.setName(item.getAnswerName());
                itemOption.setId(item.getAnswerId());
                itemOption.setType(TYPE_OPTION);
                itemOption.setParentID(parentID);
                optionList.add(itemOption);
            }
            // An odd answer count gets a padding cell so the section length stays even; for
            // example, 3 answers give title, padding, 3 answers and padding, which is 6 rows.
            if (page.getItems().size() % 2 != 0) {
                optionList.add(padding);
            }
        }
    }

    public void initList() {
        String title = mActivity.getString(R.string.select_model);
        ItemOption padding = new ItemOption();
        padding.setName("");
        padding.setId(-2);
        padding.setType(TYPE_PADDING);
        // For a single product the parent id stays -2, but the loop below then adds no product
        // rows anyway.
        int productParentID = -2;
        // 多型号显示
        if (mOption.isMultiProduct()) {
            productParentID = -1;
            ItemOption product = new ItemOption();
            product.setName(title);
            product.setId(productParentID);
            product.setType(TYPE_TITLE);
            optionList.add(product);
            optionList.add(padding);
        }
        for (SelectProduct selectProduct : mOption.getProductList()) {
            if (!mOption.isMultiProduct()) {
                continue;
            }
            ItemOption productOption = new ItemOption();
            productOption.setName(selectProduct.getName());
            productOption.setParentID(productParentID);
            productOption.setId(selectProduct.getProductID());
            productOption.setType(TYPE_OPTION);
            optionList.add(productOption);
        }
        if (mOption.isMultiProduct()) {
            if (mOption.getProductList().size() % 2 != 0) {
                optionList.add(padding);
            }
        }
        // Recorded after the product section and its optional padding, so page sections start
        // exactly at this index.
        headerIndex = optionList.size();
        for (SelectPage page : mOption.getSelectPages()) {
            // Auto-selected pages get no rows and so are not counted by checkAllSelect.
            if (page.isAutoSelected()) {
                continue;
            }
            ItemOption pageOption = new ItemOption();
            pageOption.setName(page.getPageTitle());
            pageOption.setId(page.getId());
            pageOption.setType(TYPE_TITLE);
            optionList.add(pageOption);
            optionList.add(padding);
            int parentID = page.getId();
            for (SelectAnswerItem item : page.getItems()) {
                ItemOption itemOption = new ItemOption();
                itemOption.setName(item.getAnswerName());
                itemOption.setId(item.getAnswerId());
                itemOption.setType(TYPE_OPTION);
                itemOption.setParentID(parentID);
                optionList.add(itemOption);
            }
            if (page.getItems().size() % 2 != 0) {
                optionList.add(padding);
            }
        }
    }

}
