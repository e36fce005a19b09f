package com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.Global;
import com.bumptech.glide.Glide;
import com.mitanor.videomirroreffecteditor.R;
import com.renratix.ViewVideo;
import com.widget.VideoData;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Each row pairs the video at a position with the thumbnail path at the same index in
 * thumbnailPaths. Tapping a row opens ViewVideo for that video.
 */
public class VideoCursorAdapter extends BaseAdapter {
	private ArrayList<VideoData> videoList = new ArrayList<VideoData>();
	private Context mContext;
	private LayoutInflater inflater;
	private ArrayList<String> thumbnailPaths = new ArrayList<String>();

	/**
	 * The videos are copied into this adapter's own list, but thumbnailPaths is kept as passed.
	 * thumbnailPaths must hold at least as many entries as videos, in the same order.
	 */
	public VideoCursorAdapter(Context c, ArrayList<VideoData> videos, int wid,
			ArrayList<String> thumbnailPaths) {
		mContext = c;
		this.thumbnailPaths = thumbnailPaths;

		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.videoList.addAll(videos);
	}

	@Override
	public int getCount() {
		return videoList.size();
	}

	@Override
	public Object getItem(int position) {
		return videoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = inflater.inflate(R.layout.select_video_row, null);
		final ViewHolder viewHolder = new ViewHolder();

		viewHolder.ivVideoThumb = view.findViewById(R.id.image_preview);

		viewHolder.tvVideoDuration = view.findViewById(R.id.tv_vedio_duration);

		view.setTag(viewHolder);

		Glide.with(mContext).load(thumbnailPaths.get(position)).into(viewHolder.ivVideoThumb);

		view.setOnClickListener(new playVideo(position));

		viewHolder.tvVideoDuration.setText(videoList.get(position).Duration);

		return view;
	}

	/**
	 * Removes the video from the adapter's copy, so the caller's video list is unchanged, and its
	 * thumbnail from thumbnailPaths, so the following rows keep their own thumbnails.
	 */
	public void removeItem(int pos) {
		this.videoList.remove(pos);
		this.thumbnailPaths.remove(pos);
		notifyDataSetChanged();
	}

	/**
	 * digitGroups is the whole part of log base 1024, which picks the unit. For example, 1536
	 * gives 1, so the result is "1.5 KB". Sizes of zero or less return "0" because log10 is
	 * undefined there.
	 */
	public static String getFileSize(long sizeFile) {
		if (sizeFile <= 0)
			return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		int digitGroups = (int) (Math.log10(sizeFile) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(sizeFile / Math.pow(1024, digitGroups)) + " "
				+ units[digitGroups];
	}

	/**
	 * The position is fixed when the row is bound. The click passes the path as an extra and also
	 * sets the shared Global fields.
	 */
	class playVideo implements View.OnClickListener {
		final int position;

		playVideo(int pos) {
			this.position = pos;
		}

		@Override
		public void onClick(View v) {

			final Intent share_video_activity = new Intent(mContext,
					ViewVideo.class);

			share_video_activity.putExtra("videofilename",
					videoList.get(position).videoPath);

			// These are set before startActivity, so they are already in place when ViewVideo
			// starts.
			Global.video_name = videoList.get(position).videoName;
			Global.video_filepath = videoList.get(position).videoPath;

			share_video_activity.putExtra("position", position);
			share_video_activity.putExtra("isfrommain", false);

			mContext.startActivity(share_video_activity);

		}
	}

	private class ViewHolder {
		private ImageView ivVideoThumb;
		private TextView tvVideoName, tvVideoSize, tvVideoDuration;
	}
}
