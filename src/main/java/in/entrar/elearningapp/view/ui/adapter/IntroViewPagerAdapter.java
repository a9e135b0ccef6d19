/*
 * Builds one intro page per ScreenItem for a ViewPager. instantiateItem inflates layout_screen,
 * fills its image, title and description from the item at that position, attaches the page to the
 * container and returns the page View as its key. isViewFromObject matches that key by identity,
 * and destroyItem removes the same View, so all three overrides depend on the key being the page
 * View itself. The page count is read from the list each time getCount is called.
 */
package in.entrar.elearningapp.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.ScreenItem;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {
    Context mContext;
    List<ScreenItem> mListScreen;

    public IntroViewPagerAdapter(Context mContext, List<ScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater comes from the context given to the constructor, not from the container.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // parent and the page is attached only by the addView call below.
        View layoutScreen = inflater.inflate(R.layout.layout_screen, null);
        ImageView imgTutorial = layoutScreen.findViewById(R.id.img_intro);
        TextView TitleTutorial = layoutScreen.findViewById(R.id.tv_title);
        TextView descriptionTutorial = layoutScreen.findViewById(R.id.tv_description);
        TitleTutorial.setText(mListScreen.get(position).getTitle());
        descriptionTutorial.setText(mListScreen.get(position).getDescription());
        imgTutorial.setImageResource(mListScreen.get(position).getScreenImg());
        // The pager shows only views added to the container, so without this line the returned
        // page would stay blank.
        container.addView(layoutScreen);
        return layoutScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Receives the same View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
