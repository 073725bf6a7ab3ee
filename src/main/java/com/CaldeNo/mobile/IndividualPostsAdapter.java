/*
 * Feeds a ListView with one row per post from the list passed in, each row showing the post's kind
 * text and its rectangle image. getView inflates row_user_post only when the ListView has no view
 * to recycle. Otherwise it reuses the ViewHolder kept in the row's tag, so the findViewById
 * lookups happen once per row view.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.PostHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

/************************************************************************
 Adapter to feed the Individual List
 ************************************************************************/
public class IndividualPostsAdapter extends BaseAdapter
{
//-----------------------------------------------------------CONFIGURATIONS
    private final ArrayList<UserPostClass> arrayOfPosts;
    /**
     * Built from the constructor's context and used only to inflate new rows.
     */
    private final LayoutInflater mInflater;
    private final Context ctx;

//-------------------------------------------------------------CONSTRUCTOR
    IndividualPostsAdapter(Context maincontext, ArrayList<UserPostClass> arrayOfPosts)
    {
        this.arrayOfPosts = arrayOfPosts;
        this.mInflater = LayoutInflater.from(maincontext);
        this.ctx = maincontext;
    }

//-----------------------------------------------------------------BASIC OVERRIDE METHODS
    @Override
    public int getCount()
    {
        return arrayOfPosts.size();
    }

    @Override
    public Object getItem(int i)
    {
        return arrayOfPosts.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The row position doubles as the id, so ids match posts only while the list stays
        // unchanged.
        return i;
    }

    /**
     * Builds the row view for the post at position i
     */
    @Override
    public View getView(int i, View rowView, ViewGroup viewGroup)
    {
        // Row layout
        ViewHolder holder;
        if (rowView == null)
        {
            // Inflate the row layout
            rowView = mInflater.inflate(R.layout.row_user_post, viewGroup,false);
            // Configure view holder
            holder = new ViewHolder();
            // Both views are looked up once per inflated row and cached in the holder that is
            // stored as the row's tag.
            holder.img_Rectangle =  rowView.findViewById(R.id.img_Rectangle);
            holder.tv_Post_Kind =  rowView.findViewById(R.id.tv_Post_Kind);
            // Save view holder for optimized reuse
            rowView.setTag(holder);
        }
        else
        {
            // A recycled row still shows the previous post's data, so both fields are set again
            // below on every call.
            holder = (ViewHolder) rowView.getTag();
        }

        UserPostClass currentPost = arrayOfPosts.get(i);

        // Handle kind
        holder.tv_Post_Kind.setText(PostHelper.mapPostKind(this.ctx, currentPost.Post_Kind));
        // Handle car image
        AWSHelper.assignCarImage(this.ctx, holder.img_Rectangle,"PostsPhotos", currentPost.Rectangle_Image_FileName);

        return rowView;
    }

    /*-----------------------------------------------------------------UTILITY CLASSES FUNCTIONS---------------------------------------------------*/
    static class ViewHolder
    {
        /**
         * Package-private fields, filled only when getView inflates a new row.
         */
        ShapeableImageView img_Rectangle;
        TextView tv_Post_Kind;
    }
}
