/*
 * Builds a full-screen black pager of photos with a "position/total" line at the bottom. The paths
 * come from the extras: the single path, unless it is null or "-1", otherwise the decoded list.
 * Each page is an ImageView loaded through ImageLoader that closes the activity when tapped. The
 * counter is refreshed on each page selection and once for the starting page.
 */
package com.mellalor.camera.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalor.camera.utils.ListSheft;
import com.zhy.base.imageloader.ImageLoader;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer. Shows the photo at "path", or, when path is "-1", swipes through the
 * paths of "list" (ListSheft text of a List of String) starting at "positation". A tap closes it.
 */
@EActivity
public class PhotoShowActivity extends Activity {
    /**
     * AndroidAnnotations fills these three fields from the Intent extras of the same names.
     */
    @Extra
    String list;
    @Extra
    String path;
    @Extra
    int positation;

    /**
     * The page sources. If neither extra yields any, this stays empty, and the pager then shows no
     * pages and an empty counter.
     */
    private final List<String> paths = new ArrayList<>();
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A real path wins over list; "-1" means the list is to be used.
        if (path != null && !"-1".equals(path)) {
            paths.add(path);
        } else if (list != null) {
            // Null when the text can't be decoded, and then no paths are added.
            List<?> items = ListSheft.String2SceneList(list);
            if (items != null) {
                for (Object o : items) {
                    // Each element is turned into text, so a null element becomes the page "null".
                    paths.add(String.valueOf(o));
                }
            }
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setPadding(0, 0, 0, 40);
        root.addView(tvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the page's key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(PhotoShowActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoader.with(PhotoShowActivity.this).load(paths.get(position), iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that move out of the pager's kept range are removed here, and
                // instantiateItem builds them again when they come back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the start into the list. With 4 paths, positation 9 gives 3 and -2 gives 0; with
        // no paths, min gives -1 and max lifts it to 0.
        int start = Math.max(0, Math.min(positation, paths.size() - 1));
        pager.setCurrentItem(start, false);
        // Called directly because the pager reports no selection for the page it already shows, as
        // with a start of 0.
        showIndex(start);
    }

    private void showIndex(int position) {
        // Shows the 1-based place: position 2 of 7 pages reads "3/7".
        tvIndex.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }
}
