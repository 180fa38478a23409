/*
 * Fills a grid of UserDefined tiles with channels. onDataAttached picks container1 for exactly
 * seven channels and container otherwise, then traverseView walks the tree depth-first and hands
 * each tile to initChildView. That method binds the channel at index p to the tile's image and
 * text, loads a drawable named classify plus a number, sizes the image by position and advances p.
 * The field p is shared by both methods, so tiles are numbered in traversal order.
 */
package tsou.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.UserDefined;
import tsou.widget.XImageView;

/**
 * 百宝箱 
 */                                                        
public class MyMetroView extends BaseView {                        
	private List<ChannelBean> channelBeans;
	private ViewGroup mMetroContainer;                                                                       
	int p = 0;
	
	public MyMetroView(Context context) {super(context);}

	@Override
	protected void onInitData(final Bundle bundle) {
		super.onInitData(bundle);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.metro, null);
		mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onDataAttached(final AsyncResult<? extends TsouBean> result) throws Exception {
		// The attached list is used directly through an unchecked cast.
		channelBeans =  (List<ChannelBean>) result.list;
		if (channelBeans.size() == 7) {
			mMetroContainer = (ViewGroup) mContainer.findViewById(R.id.container1);
			mContainer.findViewById(R.id.container).setVisibility(GONE);
		} else {
			mMetroContainer = (ViewGroup) mContainer.findViewById(R.id.container);
			mContainer.findViewById(R.id.container1).setVisibility(GONE);
		}
		traverseView(mMetroContainer);
	}

	private void traverseView(ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			if(vg.getChildAt(i) instanceof UserDefined){
				UserDefined grandChild = (UserDefined) vg.getChildAt(i);
				// The tile is tagged with p before binding, so a tile past the end of the list
				// still carries the index it would have had.
				grandChild.setTag(p);
				initChildView(grandChild);
			} else if (vg.getChildAt(i) instanceof ViewGroup) {
				traverseView((ViewGroup) vg.getChildAt(i));
			}
		}
	}
	
	private void initChildView(UserDefined grandChild) {
		grandChild.setBackgroundColor(Color.TRANSPARENT);
		XImageView iv = (XImageView) grandChild.findViewById(R.id.user_defined_iv);
		TextView tv = (TextView) grandChild.findViewById(R.id.user_defined_tv);
		// Hiding the text only changes visibility; the title, tag and click handler below are
		// still set on it.
		if(!TsouConfig.METRO_HAS_TEXT_SHOW){
			tv.setVisibility(View.GONE);
		}
		if(p < channelBeans.size()){
			ChannelBean bean = channelBeans.get(p);
			tv.setText(bean.getTitle());
			int id = 0;
			if (channelBeans.size() == 7){
				// With seven channels the names are shifted by one, so items 0 to 6 use classify2
				// to classify8 and classify1 is not used.
				id = mContext.getResources().getIdentifier("classify"+(p+2), "drawable", mContext.getPackageName());
				iv.setImageResource(id);
				// p+1 == 1 is the same test as p+2 == 2, so the first item (p 0) ends as 320x206.
				if(p+1 == 1 || p+2 == 3 || p+2 == 6 || p+2 == 7){
					UIResize.setFrameResizeUI1(iv,160,206);
				}
				if(p+2 == 2||p+2 == 8){
					UIResize.setFrameResizeUI1(iv,320,206);
				}
				// In the seven-item case sizes follow the shifted number: p 1, 4 and 5 are
				// 160x206, p 2 and 3 are 320x170, p 6 is 320x206.
				if(p+2 == 4||p+2 == 5){
					UIResize.setFrameResizeUI1(iv,320,170);
				}
			}else {
				id = mContext.getResources().getIdentifier("classify"+(p+1), "drawable", mContext.getPackageName());
				iv.setImageResource(id);
				// Here p 0, 2, 5 and 6 are 160x206, p 1 and 7 are 320x206, p 3 and 4 are 320x170;
				// from p 8 on the image keeps its layout size.
				if(p+1 == 1 || p+1 == 3 || p+1 == 6 || p+1 == 7){
					UIResize.setFrameResizeUI1(iv,160,206);
				}
				if(p+1 == 2||p+1 == 8){
					UIResize.setFrameResizeUI1(iv,320,206);
				}
				if(p+1 == 4||p+1 == 5){
					UIResize.setFrameResizeUI1(iv,320,170);
				}
			}
			iv.setBackgroundColor(Color.TRANSPARENT);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setOnClickListener(this);
			tv.setOnClickListener(this);
			iv.setTag(bean);
			tv.setTag(bean);
			// p advances only when a channel was bound, so it also caps binding at the list size.
			p ++;
		}
	}
}
