package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;

/**
 * UI component that displays a network URL via {@link ImageLoader}.
 */
public class NetworkImageView extends ImageView {
    /** The URL of the network image to load */
    public String mUrl;
    /**
     * Holds the URL exactly as passed to setImageUrl. mUrl is later overwritten with the form
     * rewritten by displayFits, so this field is the input for every rewrite.
     */
    public String mOriginalUrl;
    
    public static final String TAG = NetworkImageView.class.getSimpleName();
    /**
     * Resource ID of the image to be used as a placeholder until the network image is loaded.
     */
    public int mDefaultImageId;

    /**
     * Resource ID of the image to be used if the network response fails.
     */
    public int mErrorImageId;

    /** Local copy of the ImageLoader. */
    public ImageLoader mImageLoader;

    /** Current ImageContainer. (either in-flight or finished) */
    public ImageLoader.ImageContainer mImageContainer;
    
    public OnImageLoadListener mListener;
    
    /**
     * Picks how displayFits rewrites a URL. A view with no Config is treated as AUTO.
     */
    public static class Config {
    	public static final int THUMBNAIL = 1;
    	public static final int RAW = 2;
    	public static final int AUTO = 3;
    	
    	public int type = AUTO;
    	
    	public Config(int type) {
    		this.type = type;
    	}
    	
		public static final int QUALITY_HIGH = 100;
    	public static final int QUALITY_NORMAL = 85;
    	public static final int QUALITY_LOW = 80;
    	
    	public Config() {
		}
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}
    }
    
    /* 图片的宽度,使用wrap_content时无法获取控件宽高，此时使用该默认值 */
    public int mImageMaxWidth = 200;
    /* 图片的高度*/
    public int mImageMaxHeight = 200;
    
    public Config mConfig; 
    
    public interface OnImageLoadListener {
    	public void onImageLoadSucces(Bitmap bitmap);
    }

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setConfig(Config config) {
    	this.mConfig = config;
    }
    
    /**
     * Sets URL of the image that should be loaded into this view. Note that calling this will
     * immediately either set the cached image (if available) or the default image specified by
     * {@link NetworkImageView#setDefaultImageResId(int)} on the view.
     * 
     * NOTE: If applicable, {@link NetworkImageView#setDefaultImageResId(int)} and 
     * {@link NetworkImageView#setErrorImageResId(int)} should be called prior to calling
     * this function.
     * 
     * @param url The URL that should be loaded into this ImageView.
     * @param imageLoader ImageLoader that will be used to make the request.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        mUrl = url;
        mOriginalUrl = url;
        mImageLoader = imageLoader;
        
        // The URL has potentially changed. See if we need to load it.
        loadImageIfNecessary(false);
    }

    /**
     * Sets the default image resource ID to be used for this view until the attempt to load it
     * completes.
     */
    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    /**
     * Sets the error image resource ID to be used for this view in the event that the image
     * requested fails to load.
     */
    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     * @param isInLayoutPass True if this was invoked from a layout pass, false otherwise.
     */
    public void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        boolean wrapWidth = false, wrapHeight = false;
        ScaleType scaleType = getScaleType();

		// A positive width or height in the layout params overrides the measured size, so a
		// fixed-size view can start loading before its first layout.
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params != null) {
			if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
				wrapWidth = true;
			}
			if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
				wrapHeight = true;
			}
			if (getLayoutParams().width > 0) {
				width = getLayoutParams().width;
			}
			if (getLayoutParams().height > 0) {
				height = getLayoutParams().height;
			}
		}

		/* 控件大小为0且宽高不都是wrap_content时不加载;
		 * 宽高都是wrap_content时使用imageMax尺寸
		 */
        if (width == 0 && height == 0 && !(wrapWidth && wrapHeight)) {
            // A later onLayout call runs this method again once the view has a size.
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(mOriginalUrl)) {
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }

        // if there was an old request in this view, check if it needs to be canceled.
        if (mImageContainer != null && mImageContainer.getRequestUrl() != null) {
            // mUrl still holds the rewritten URL from the previous load, so a repeated layout pass
            // with an unchanged request returns here without reloading.
            if (mImageContainer.getRequestUrl().equals(mUrl)) {
                // if the request is from the same URL, return.
                return;
            } else {
                // if there is a pre-existing request, cancel it if it's fetching a different URL.
                mImageContainer.cancelRequest();
                setDefaultImageOrNull();
            }
        }
        
        /* wrap_content时无法获取控件尺寸，使用默认的最大宽高*/
        if (wrapWidth) {
        	width = mImageMaxWidth;
        }
        if (wrapHeight) {
        	height = mImageMaxHeight;
        }
        
		// The container keeps this rewritten URL, and the next call's same-URL check compares
		// against it. Example: in AUTO mode, pxw=1500 and pxh=1000 append &w=750&h=500.
		mUrl = displayFits(mOriginalUrl, mConfig, width, height);
		mImageContainer = mImageLoader.get(mUrl,
				new ImageLoader.ImageListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (mErrorImageId != 0) {
							setImageResource(mErrorImageId);
						}
					}

					@Override
					public void onResponse(final ImageLoader.ImageContainer response,
							boolean isImmediate) {
						// If this was an immediate response that was delivered inside of a layout
						// pass do not set the image immediately as it will trigger a requestLayout
						// inside of a layout. Instead, defer setting the image by posting back to
						// the main thread.
						if (isImmediate && isInLayoutPass) {
							// The posted runnable re-enters with isImmediate false, so it sets the
							// image instead of posting again.
							post(new Runnable() {
								@Override
								public void run() {
									onResponse(response, false);
								}
							});
							return;
						}

						// A null bitmap leaves the default image showing, if one is set. The
						// listener is told only when there is a real bitmap.
						if (response.getBitmap() != null) {
							setImageBitmap(response.getBitmap());
							if (mListener != null) {

								mListener.onImageLoadSucces(response.getBitmap());
							}

						} else if (mDefaultImageId != 0) {
							setImageResource(mDefaultImageId);
						}

					}
				}, width, height, scaleType);

    }

    /**
     * Used when the URL changes or is cleared, so the previous URL's image does not stay visible.
     */
    private void setDefaultImageOrNull() {
        if(mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        }
        else {
            setImageBitmap(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the container means that after the view is attached again, the next layout pass
        // loads the image afresh.
        if (mImageContainer != null) {
            // If the view was bound to an image request, cancel it and clear
            // out the image from the view.
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            // also clear out the container so we can reload the image if necessary.
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
	public void onDraw(Canvas canvas) {
    	// Any exception thrown while drawing is swallowed. The error image replaces the content
    	// only when mErrorImageId is non-zero.
    	try {
    		super.onDraw(canvas);
		} catch (Exception e) {
			if(mErrorImageId != 0)
			{
				setImageResource(mErrorImageId);
			}
		}
	}

	@Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass retries the load. This is how a view that had no size when setImageUrl
        // was called gets its image.
        loadImageIfNecessary(true);
    }

	public int getImageMaxWidth() {
		return mImageMaxWidth;
	}

	public void setImageMaxWidth(int imageMaxWidth) {
		this.mImageMaxWidth = imageMaxWidth;
	}

	public int getImageMaxHeight() {
		return mImageMaxHeight;
	}

	public void setImageMaxHeight(int imageMaxHeight) {
		this.mImageMaxHeight = imageMaxHeight;
	}
	
	public void setImageMaxSize(int imageMaxWidth, int imageMaxHeight) {
		this.mImageMaxWidth = imageMaxWidth;
		this.mImageMaxHeight = imageMaxHeight;
	}

	public void setOnImageLoadListener(OnImageLoadListener listener) {
		mListener = listener;
	}

	public Config getConfig() {
		return mConfig;
	}
	
	
	
	/**
	 * Returns the URL unchanged when it is null, not an taltevo URL, or not http(s). Otherwise
	 * it appends parameters with "&", so it relies on the URL already having a query string.
	 */
	private String displayFits(String url, Config config, int requestWidth,
			int requestHeight) {
		if(config == null){
			config = new Config(Config.AUTO);
		}
		
		// 先过滤非everhomes的图片地址
		if (url == null || !VolleyUtils.isTaltevoUrl(url)) {
			return url;
        }

        // 仅对everhomesurl进行处理
        if (!(url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
            return url;
        }

		StringBuilder sb = new StringBuilder(url);
		switch (config.getType()) {
		case Config.THUMBNAIL:
			// Example: for a 300 x 200 request this appends &w=300&h=200.
			sb.append("&w="+requestWidth);
			sb.append("&h="+requestHeight);
			break;
		case Config.RAW:
			// NOT SUPPORT RAW URL
			break;
		case Config.AUTO:
			// 防止OOM，取pxw、pxh属性与750对比；若超出则按750宽度等比显示
			Uri uri = Uri.parse(url);
			if(uri != null && uri.getQueryParameter("pxw") != null && uri.getQueryParameter("pxh") != null){
				int screenWidth = 750;
				// A non-numeric pxw or pxh throws NumberFormatException, and nothing here catches
				// it. A pxw of 750 or less appends nothing, so the division never sees zero.
				int pxw = Integer.valueOf(uri.getQueryParameter("pxw"));
				int pxh = Integer.valueOf(uri.getQueryParameter("pxh"));
				if(pxw > screenWidth){
					sb.append("&w=" + 750);
					// Keeps the aspect ratio. For example, pxw=2000 and pxh=3000 give h = 3000 *
					// 750 / 2000 = 1125.
					sb.append("&h="+(pxh * 750 / pxw));

				}
			}
			break;
		default:
			break;
		}
		
		// 根据网络质量对图片进行压缩
		int networkClass = new NetStateHelper(this.getContext()).getNetworkClass();
		switch (networkClass) {
		case -101:
		case -1:
		case 0:
			// 暂时不做处理
			break;
		case 1:
			// WIFI网络不压缩
			if (!NetStateHelper.isWifiConnected(this.getContext())){
				sb.append("&q=").append(Config.QUALITY_LOW);
			}
			break;
		case 2:
			// WIFI网络不压缩
			if (!NetStateHelper.isWifiConnected(this.getContext())){
				sb.append("&q=").append(Config.QUALITY_LOW);
			}
			break;
		case 3:
			// WIFI网络不压缩
			if (!NetStateHelper.isWifiConnected(this.getContext())){
				sb.append("&q=").append(Config.QUALITY_NORMAL);
			}
			break;
		default:
			break;
		}
		
		return sb.toString();
	}
}
