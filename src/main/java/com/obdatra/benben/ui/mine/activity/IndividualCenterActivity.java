package com.obdatra.benben.ui.mine.activity;

import com.obdatra.benben.ui.MineActivity;

/**
 * The user centre that the home screen opens: the profile hub, hosted the way MineActivity hosts
 * MineFragment.
 */
public class IndividualCenterActivity extends MineActivity {
}
