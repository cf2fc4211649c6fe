/*
 * Shows the introduction pages in a view pager with a page indicator. Next moves forward one page
 * until item index 2, then opens MainActivity. Skip opens MainActivity at once. Both routes finish
 * this activity.
 */
package android.itcs.webclock.activities;

import android.content.Intent;
import android.itcs.webclock.R;
import android.itcs.webclock.adapters.IntroViewPagerAdapter;
import android.itcs.webclock.databinding.ActivityIntroBinding;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

public class IntroducitonActivity extends BaseActivity implements View.OnClickListener {

    private ActivityIntroBinding mBinding;
    private boolean isPin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro);

        init();
    }

    public void init() {
        IntroViewPagerAdapter adapter = new IntroViewPagerAdapter(getSupportFragmentManager());
        // The indicator is bound after the pager has its adapter. Registering the indicator's
        // observer keeps it in step when the adapter's page set changes.
        mBinding.viewPager.setAdapter(adapter);

        mBinding.btnSkip.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);

        mBinding.indicator.setViewPager(mBinding.viewPager);
        adapter.registerDataSetObserver(mBinding.indicator.getDataSetObserver());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:

                // For example, item 0 goes to 1 and item 1 goes to 2. A tap on item 2 leaves for
                // MainActivity instead.
                if (mBinding.viewPager.getCurrentItem() < 2) {
                    mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1);
                } else {
                    startActivity(new Intent(IntroducitonActivity.this, MainActivity.class));
                    // Finishing removes the intro from the back stack, so pressing back from
                    // MainActivity does not return to it.
                    finish();

                }

                break;
            case R.id.btnSkip:
                startActivity(new Intent(IntroducitonActivity.this, MainActivity.class));
                finish();
                break;
        }
    }
}
