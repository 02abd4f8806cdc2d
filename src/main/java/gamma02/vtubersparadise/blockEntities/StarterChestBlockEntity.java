/*
 * Implements a starter chest whose 18 slots live in one static list shared by every instance,
 * seeded when the class loads with weapon stacks in slots 0 through 8. The chest's own inventory
 * methods, its save and load methods, and the anonymous otherInventory that backs the open menu
 * all read and write that same list, so a change made through any one of them shows in all of
 * them. Each tick rechecks whether the list is empty and, on the server, replaces the block once
 * it is. The same tick recounts users and moves the lid in steps of 0.1, playing the open and
 * close sounds.
 */
package gamma02.vtubersparadise.blockEntities;

import gamma02.vtubersparadise.VTubersParadise;

import java.util.HashMap;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.ChestType;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.IChestLid;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(value = Dist.CLIENT, _interface = IChestLid.class)
public class StarterChestBlockEntity extends ChestTileEntity implements IChestLid, ITickableTileEntity {



    protected float field_145989_m;

    protected float field_145986_n;

    private int ticksSinceSync;
    private int numPlayersUsing;
    private boolean isEmpty;
    private boolean dirty = false;

    /**
     * Filled only by the one-argument constructor, keyed by the position the instance holds when
     * it is built.
     */
    public static HashMap<BlockPos, StarterChestBlockEntity> blockEntities = new HashMap<>();

    /**
     * Shared by all instances and by otherInventory. Loading on the server swaps in a new list
     * rather than refilling this one.
     */
    public static NonNullList<ItemStack> Inventory;

    /**
     * Menu-facing view of the static list with 18 slots that any player may use. It keeps no state
     * of its own.
     */
    public static IInventory otherInventory = new IInventory() {
        @Override
        public int func_70302_i_() {
            return 18;
        }

        @Override
        public boolean func_191420_l() {
            return StarterChestBlockEntity.Inventory.stream().allMatch(ItemStack::func_190926_b);
        }

        @Override
        public ItemStack func_70301_a(int index) {
            return StarterChestBlockEntity.Inventory.get(index);
        }

        @Override
        public ItemStack func_70298_a(int index, int count) {
            // An empty slot returns the empty stack without splitting; otherwise ItemStackHelper
            // takes up to count items from that slot.
            if(StarterChestBlockEntity.Inventory != null && !StarterChestBlockEntity.Inventory.get(index).func_190926_b()){
                return ItemStackHelper.func_188382_a(StarterChestBlockEntity.Inventory, index, count);
            } else
                return ItemStack.field_190927_a;
        }

        @Override
        @NotNull
        public ItemStack func_70304_b(int index) {
            // Takes out the whole stack and leaves the empty stack in its place.
            ItemStack i = StarterChestBlockEntity.Inventory.get(index);
            if(!i.func_190926_b()){
                StarterChestBlockEntity.Inventory.set(index, ItemStack.field_190927_a);
                return i;
            } else return ItemStack.field_190927_a;
        }

        @Override
        public void func_70299_a(int index, ItemStack stack) {
            StarterChestBlockEntity.Inventory.set(index, stack);
        }

        @Override
        public void func_70296_d() {}

        @Override
        public boolean func_70300_a(PlayerEntity player) {
            return true;
        }

        @Override
        public void func_174888_l() {
            StarterChestBlockEntity.Inventory.clear();
        }
    };

    static {
        // Slots 9 to 17 stay empty. Each .get() resolves a registered item, so those items must be
        // registered before this class first loads.
        Inventory = NonNullList.func_191197_a(18, ItemStack.field_190927_a);
        Inventory.set(0, VTubersParadise.ASTRO_SCYTHE_L1.get().func_190903_i());
        Inventory.set(1, VTubersParadise.SHINE_SWORD_L1.get().func_190903_i());
        Inventory.set(2, VTubersParadise.SLIME_SWORD_L1.get().func_190903_i());
        Inventory.set(3, VTubersParadise.BECKY_BOW_L1.get().func_190903_i());
        Inventory.set(4, VTubersParadise.DISDEERS_CLAWS_L1.get().func_190903_i());
        Inventory.set(5, VTubersParadise.NEON_BLADE_L1.get().func_190903_i());
        Inventory.set(6, VTubersParadise.FIRE_KATANA_L1.get().func_190903_i());
        Inventory.set(7, VTubersParadise.HELL_TRIDENT_L1.get().func_190903_i());
        Inventory.set(8, VTubersParadise.ASTRO_SCYTHE_L1.get().func_190903_i());

    }


    public StarterChestBlockEntity(TileEntityType<?> typeIn) {
        super(typeIn);
        // Stores this instance under its position; the no-argument constructor does not register.
        blockEntities.put(field_174879_c, this);
    }

    public StarterChestBlockEntity() {
        super(VTubersParadise.STARTER_CHEST_TYPE);
    }

    @Override
    @NotNull
    public TileEntityType<?> func_200662_C() {
        return VTubersParadise.STARTER_CHEST_TYPE;
    }

    @Override
    public boolean func_191420_l() {
        // Gives the flag from the last tick, not a fresh scan of the slots.
        return isEmpty;
    }

    @Override
    @NotNull
    protected NonNullList<ItemStack> func_190576_q() {
        // Hands out the shared static list, so edits made through it affect every starter chest.
        return Inventory;
    }

    @Override
    protected void func_199721_a(@NotNull NonNullList<ItemStack> itemsIn) {
        // Replaces the list for all instances at once.
        Inventory = itemsIn;
    }

    @Override
    @NotNull
    protected ITextComponent func_213907_g() {
        return ITextComponent.func_244388_a("Starter Chest");
    }

    @Override
    @NotNull
    protected Container func_213906_a(int id, @Nonnull PlayerInventory player) {
        // Opens a two-row chest menu over otherInventory rather than over this instance; 2 rows of
        // 9 match its 18 slots.
        return new ChestContainer(ContainerType.field_221508_b, id, player, otherInventory, 2);
    }

    @Override
    public int func_70302_i_() {
        return 18;
    }

    @Override
    public float func_195480_a(float partialTicks) {
        // Blends the previous and current lid values by partialTicks. For example, 0.3 and 0.4 at
        // 0.5 give 0.35.
        return MathHelper.func_219799_g(partialTicks, this.field_145986_n, this.field_145989_m);
    }

    @Override
    public void func_174889_b(PlayerEntity player) {
        if (!player.func_175149_v()) {
            // Closing decrements with no floor, so the count can drop below zero; it is reset here
            // before this user is counted.
            if (this.numPlayersUsing < 0) {
                this.numPlayersUsing = 0;
            }

            ++this.numPlayersUsing;
            this.func_195482_p();
        }

    }

    @Override
    public void func_174886_c(@NotNull PlayerEntity player) {
        if (!player.func_175149_v()) {
            --this.numPlayersUsing;
            this.func_195482_p();
        }

    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // A client's chest leaves the shared list alone: its update tags carry no items, and in
        // single-player the server's thread uses the same list.
        if (this.field_145850_b != null && this.field_145850_b.field_72995_K) {
            return;
        }
        // The new list is sized by func_70302_i_, which is 18 here. Slots missing from the tag
        // come back empty, and the old shared contents are dropped.
        Inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        // Items are read into the list only when this check returns false.
        if (!this.func_184283_b(nbt)) {
            ItemStackHelper.func_191283_b(nbt, Inventory);
        }

    }

    @Override
    @NotNull
    public CompoundNBT func_189515_b(@NotNull CompoundNBT compound) {
        super.func_189515_b(compound);
        // Every chest writes the whole shared list into its own tag unless this check returns
        // true.
        if (!this.func_184282_c(compound)) {
            ItemStackHelper.func_191282_a(compound, Inventory);
        }

        return compound;
    }


    @Override
    public void func_73660_a() {
        isEmpty = Inventory.stream().allMatch(ItemStack::func_190926_b);
        // Only the server removes the block when the list is empty, putting the default state of
        // Blocks.field_150350_a at this position.
        if (field_145850_b != null && isEmpty && !field_145850_b.field_72995_K) {
            this.field_145850_b.func_175656_a(this.field_174879_c, Blocks.field_150350_a.func_176223_P());
        }

        if(dirty){
            dirty = false;
        }

        int x = this.field_174879_c.func_177958_n();
        int y = this.field_174879_c.func_177956_o();
        int z = this.field_174879_c.func_177952_p();
        ++this.ticksSinceSync;
        // The static helper takes the tick counter and the current count, and returns the count to
        // keep.
        this.numPlayersUsing = ChestTileEntity.func_213977_a(field_145850_b, this, this.ticksSinceSync, x, y, z, this.numPlayersUsing);
        // The old lid value is saved before it changes so func_195480_a has a start point to blend
        // from.
        this.field_145986_n = this.field_145989_m;
        float step = 0.1F;
        // The open sound plays on the tick users appear while the lid is still fully shut.
        if (this.numPlayersUsing > 0 && this.field_145989_m == 0.0F) {
            this.playSound(SoundEvents.field_187657_V);
        }

        // Moves the lid only when it must close (no users and not shut) or open (users and not
        // fully open). At 0.1 per tick, a full swing takes 10 ticks.
        if (this.numPlayersUsing == 0 && this.field_145989_m > 0.0F || this.numPlayersUsing > 0 && this.field_145989_m < 1.0F) {
            float previousLid = this.field_145989_m;
            if (this.numPlayersUsing > 0) {
                this.field_145989_m += step;
            } else {
                this.field_145989_m -= step;
            }

            if (this.field_145989_m > 1.0F) {
                this.field_145989_m = 1.0F;
            }

            float halfway = 0.5F;
            // The close sound plays once, on the tick the lid drops below 0.5, for example from
            // 0.5 to 0.4.
            if (this.field_145989_m < halfway && previousLid >= halfway) {
                this.playSound(SoundEvents.field_187651_T);
            }

            // Clamped only after the halfway check, which compares against previousLid. A step
            // from 0.05 to -0.05 therefore still lands on 0.
            if (this.field_145989_m < 0.0F) {
                this.field_145989_m = 0.0F;
            }
        }
    }

    private void playSound(SoundEvent soundIn) {
        ChestType chestType = this.func_195044_w().func_177229_b(ChestBlock.field_196314_b);
        // The LEFT half of a double chest stays silent so the pair sounds only once. The RIGHT
        // half moves its sound source half a block along the offsets of the direction from
        // func_196311_i.
        if (chestType != ChestType.LEFT) {
            double dx = this.field_174879_c.func_177958_n() + 0.5D;
            double dy = this.field_174879_c.func_177956_o() + 0.5D;
            double dz = this.field_174879_c.func_177952_p() + 0.5D;
            if (chestType == ChestType.RIGHT) {
                Direction direction = ChestBlock.func_196311_i(this.func_195044_w());
                dx += direction.func_82601_c() * 0.5D;
                dz += direction.func_82599_e() * 0.5D;
            }

            // Volume is 0.5, and pitch is drawn between 0.9 and 1.0.
            this.field_145850_b.func_184148_a(
                    null,
                    dx,
                    dy,
                    dz,
                    soundIn,
                    SoundCategory.BLOCKS,
                    0.5F,
                    this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F
            );
        }
    }

    @Override
    public void func_70296_d(){
        dirty = true;
        super.func_70296_d();
    }
}
