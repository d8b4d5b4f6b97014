/*
 * Feeds a list view with video rows, each showing a thumbnail bitmap, a path label and a
 * delete-check marker. The rows come from four parallel lists that are set from outside and read
 * by position. getCount uses the size of videoFiles, while getView reads videoImage, videoPath and
 * multiDelVideo at the same index. All four lists must therefore be set before the list is shown,
 * and each must be at least as long as videoFiles.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milador.smart.tablet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraVideoAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The four lists are parallel: index i of each describes the same row. None starts
     * initialized, so getCount throws a NullPointerException until videoFiles is set.
     */
    private List<String> videoFiles;
    private List<Bitmap> videoImage;
    private List<String> videoPath;
    private List<Boolean> multiDelVideo;

    public CameraVideoAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List<String> getVideoFiles() {
        return videoFiles;
    }

    public void setVideoFiles(List<String> videoFiles) {
        this.videoFiles = videoFiles;
    }

    /**
     * Copies the array into an ArrayList so later add and remove calls work; the list from
     * Arrays.asList alone is fixed-size.
     */
    public void setVideoFiles(String[] videoStr) {
        this.videoFiles = new ArrayList<>(Arrays.asList(videoStr));
    }

    public List<Bitmap> getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(List<Bitmap> videoImage) {
        this.videoImage = videoImage;
    }

    public List<String> getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(List<String> videoPath) {
        this.videoPath = videoPath;
    }

    public List<Boolean> getMultiDelVideo() {
        return multiDelVideo;
    }

    public void setMultiDelVideo(List<Boolean> multiDelVideo) {
        this.multiDelVideo = multiDelVideo;
    }

    @Override
    public int getCount() {
        return videoFiles.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers reach row data through the list getters instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Each call wraps a freshly inflated row in a new RelativeLayout, so no row view is reused
        // between calls.
        View view = new RelativeLayout(mContext);
        holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.list_video_item, null);
        // setPadding takes raw pixels, so the spacing does not scale with screen density.
        convertView.setPadding(8, 8, 8, 8);
        ((ViewGroup) view).addView(convertView);
        holder.del_check_img = (ImageView) view.findViewById(R.id.video_image_check);
        holder.video_thumb_img = (ImageView) view.findViewById(R.id.video_image);
        holder.video_text = (TextView) view.findViewById(R.id.video_text);

        holder.video_thumb_img.setImageBitmap(videoImage.get(position));
        holder.video_text.setText(videoPath.get(position));

        // A true entry shows the check marker and false removes it from layout with GONE; a null
        // Boolean would throw on unboxing.
        if (multiDelVideo.get(position)) {
            holder.del_check_img.setVisibility(View.VISIBLE);
        } else {
            holder.del_check_img.setVisibility(View.GONE);
        }
        return view;
    }

    public final class ViewHolder {
        public ImageView video_thumb_img;
        public ImageView del_check_img;
        public TextView video_text;
    }


}
